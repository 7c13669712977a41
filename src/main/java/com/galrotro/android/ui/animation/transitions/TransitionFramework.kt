package com.galrotro.android.ui.animation.transitions

import android.animation.Animator
import android.transition.Transition
import android.transition.TransitionValues
import android.view.ViewGroup

/**
 * Every override throws, so any capture or animator request on this transition ends in a
 * NullPointerException.
 */
internal class TransitionFramework : Transition() {
    override fun captureEndValues(transitionValues: TransitionValues) {
        throw NullPointerException()
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        throw NullPointerException()
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        throw NullPointerException()
    }
}
