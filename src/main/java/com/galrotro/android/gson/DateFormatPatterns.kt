/*
 * Declares a singleton object that holds no members.
 */
package com.galrotro.android.gson

object DateFormatPatterns
