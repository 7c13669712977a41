package com.galrotro.android.ui.animation

import android.animation.Animator

/**
 * Every callback does nothing, so subclasses override only the ones they need.
 */
open class NoopAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
