package com.galrotro.android.ui.utilities

/**
 * Declares FragmentDirections as a singleton object with no members.
 */
object FragmentDirections
