package com.galrotro.android.ui.animation

/**
 * Two-callback view of a transition: the transition listeners fold start and resume into
 * onTransitionStart, and end, pause and cancel into onTransitionEnd.
 */
interface TransitionListener {
    fun onTransitionStart()

    fun onTransitionEnd()
}
