package com.galrotro.android.ui.animation.transitions

/**
 * Declares no members and takes no constructor parameters.
 */
class WindowTransitionHolder
