/*
 * Animator listener whose start, repeat and cancel callbacks all do nothing, leaving the end
 * callback as its only behavior.
 */
package com.galrotro.android.ui.drawable

import android.animation.Animator

class PrideDrawableAnimatorEndListener : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        // N/a
    }

    override fun onAnimationEnd(animation: Animator) {
        throw NullPointerException()
    }

    override fun onAnimationCancel(animation: Animator) {
        // N/a
    }

    override fun onAnimationStart(animation: Animator) {
        // N/a
    }
}
