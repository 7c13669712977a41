/*
 * Lets one listener serve both the androidx and the platform Transition.TransitionListener.
 * forSupport and forFramework each return an adapter whose five callbacks drop the transition
 * argument and call the matching open method here. A subclass that overrides a method must call
 * super to keep previous informed.
 */
package com.galrotro.android.ui.animation.transitions

/**
 * A transition listener for both transition libraries. Each event is passed on to previous
 * first, so listeners can be chained.
 */
open class GeneralizedTransitionListener(private val previous: GeneralizedTransitionListener?) {

    /**
     * With previous null this does nothing. In a chain built as A(B(null)), A's super call reaches
     * B, and B's reaches nothing.
     */
    open fun onTransitionStart() {
        previous?.onTransitionStart()
    }

    open fun onTransitionEnd() {
        previous?.onTransitionEnd()
    }

    open fun onTransitionCancel() {
        previous?.onTransitionCancel()
    }

    open fun onTransitionPause() {
        previous?.onTransitionPause()
    }

    open fun onTransitionResume() {
        previous?.onTransitionResume()
    }

    /**
     * Each call builds a new adapter object, so removing a listener from a transition needs the
     * same object that was added.
     */
    fun forSupport(): androidx.transition.Transition.TransitionListener =
        object : androidx.transition.Transition.TransitionListener {
            // The transition argument is dropped, so the open methods cannot tell which transition
            // fired when one listener is added to several.
            override fun onTransitionStart(transition: androidx.transition.Transition) = this@GeneralizedTransitionListener.onTransitionStart()
            override fun onTransitionEnd(transition: androidx.transition.Transition) = this@GeneralizedTransitionListener.onTransitionEnd()
            override fun onTransitionCancel(transition: androidx.transition.Transition) = this@GeneralizedTransitionListener.onTransitionCancel()
            override fun onTransitionPause(transition: androidx.transition.Transition) = this@GeneralizedTransitionListener.onTransitionPause()
            override fun onTransitionResume(transition: androidx.transition.Transition) = this@GeneralizedTransitionListener.onTransitionResume()
        }

    /**
     * Same wiring as forSupport, for android.transition, with the same new object made on each
     * call.
     */
    fun forFramework(): android.transition.Transition.TransitionListener =
        object : android.transition.Transition.TransitionListener {
            override fun onTransitionStart(transition: android.transition.Transition) = this@GeneralizedTransitionListener.onTransitionStart()
            override fun onTransitionEnd(transition: android.transition.Transition) = this@GeneralizedTransitionListener.onTransitionEnd()
            override fun onTransitionCancel(transition: android.transition.Transition) = this@GeneralizedTransitionListener.onTransitionCancel()
            override fun onTransitionPause(transition: android.transition.Transition) = this@GeneralizedTransitionListener.onTransitionPause()
            override fun onTransitionResume(transition: android.transition.Transition) = this@GeneralizedTransitionListener.onTransitionResume()
        }
}
