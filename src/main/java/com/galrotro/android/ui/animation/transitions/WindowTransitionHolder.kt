package com.galrotro.android.ui.animation.transitions

import android.transition.Transition
import android.view.Window

/**
 * The window transitions of one screen change; a null transition leaves the window's own.
 * triggerHolderStartOnEnterDelay is how long after the enter starts the held views may start.
 */
class WindowTransitionHolder(
    val sharedElementEnterTransition: Transition? = null,
    val sharedElementReturnTransition: Transition? = null,
    val enterTransition: Transition? = null,
    val returnTransition: Transition? = null,
    val triggerHolderStartOnEnterDelay: Long = 0L,
) {
    fun applyTo(window: Window) {
        sharedElementEnterTransition?.let { window.sharedElementEnterTransition = it }
        sharedElementReturnTransition?.let { window.sharedElementReturnTransition = it }
        enterTransition?.let { window.enterTransition = it }
        returnTransition?.let { window.returnTransition = it }
    }
}
