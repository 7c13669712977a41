package com.galrotro.android.ui.animation.transitions

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

/**
 * A transition written once for both transition libraries: [forSupport] runs it as an androidx
 * Transition, [forFramework] as a platform one. Subclasses record their values in the capture
 * calls and build the animator from them.
 */
abstract class GeneralizedTransition {

    /** When set, the adapters also read out the captured values. */
    open val logTag: String? = null

    open fun onCaptureStart(view: View?, values: HashMap<String, Any?>) {
    }

    open fun onCaptureEnd(view: View?, values: HashMap<String, Any?>) {
    }

    /** Runs before [createAnimator], with the same arguments. */
    open fun onBeforeCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: HashMap<String, Any?>?,
        endValues: HashMap<String, Any?>?
    ) {
    }

    open fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: HashMap<String, Any?>?,
        endValues: HashMap<String, Any?>?
    ): Animator? = null

    fun createAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: HashMap<String, Any?>?,
        endValues: HashMap<String, Any?>?
    ): Animator? = onCreateAnimator(sceneRoot, startView, endView, startValues, endValues)

    /**
     * A listener added to the running transition, or null for none. It calls removeFunction to
     * take itself off the transition once it is done.
     */
    open fun getListener(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: HashMap<String, Any?>?,
        endValues: HashMap<String, Any?>?,
        removeFunction: () -> Unit,
    ): GeneralizedTransitionListener? = null

    fun forSupport(): androidx.transition.Transition = TransitionSupport(this)

    fun forFramework(): android.transition.Transition = TransitionFramework(this)
}
