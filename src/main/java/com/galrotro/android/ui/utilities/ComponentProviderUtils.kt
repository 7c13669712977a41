package com.galrotro.android.ui.utilities

/**
 * Declares ComponentProviderUtils as a singleton object with no members.
 */
object ComponentProviderUtils
