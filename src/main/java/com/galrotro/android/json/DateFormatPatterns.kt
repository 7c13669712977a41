/*
 * Declares the DateFormatPatterns object, which has no members.
 */
package com.galrotro.android.json

object DateFormatPatterns
