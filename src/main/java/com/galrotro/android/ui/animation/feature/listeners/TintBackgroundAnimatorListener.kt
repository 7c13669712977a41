/*
 * An animator update listener that sets a view's background tint on every frame, blending two ARGB
 * colors by the animator's interpolated fraction.
 */
package com.galrotro.android.ui.animation.feature.listeners

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View

import com.google.android.material.animation.ArgbEvaluatorCompat

/**
 * Interpolates between successive background colors from [ValueAnimator]
 */
class TintBackgroundAnimatorListener(
    private val view: View,
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * getInstance returns a shared evaluator, so no new evaluator is created for each listener or
     * each frame.
     */
    private val evaluator = ArgbEvaluatorCompat.getInstance()

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedFraction
        val startColor = 0
        val endColor = 0

        // evaluate returns a boxed Integer color, and ColorStateList.valueOf applies that one
        // color to all view states.
        val color = evaluator.evaluate(fraction, startColor, endColor) as Int
        val tint = ColorStateList.valueOf(color)
        view.backgroundTintList = tint
    }
}
