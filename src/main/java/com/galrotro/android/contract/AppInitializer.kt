/*
 * Declares an empty singleton object with no members at all.
 */
package com.galrotro.android.contract

object AppInitializer
