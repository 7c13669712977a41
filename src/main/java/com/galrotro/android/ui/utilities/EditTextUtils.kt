package com.galrotro.android.ui.utilities

/**
 * Declares no members; exists as one shared object instance.
 */
object EditTextUtils
