package com.galrotro.android.ui.animation.feature.listeners

import android.animation.ValueAnimator
import android.view.View

import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.animation.feature.AnimatorFeature

/**
 * Interpolates view translation along [axis], from [start] to [end].
 */
class TranslateAnimatorListener(
    private val view: View,
    private val axis: AnimatorFeature.Translate.Axis,
    private val start: Float,
    private val end: Float,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // This is the interpolated fraction, so movement follows the easing curve.
        val fraction = animation.animatedFraction
        val translation = AnimationUtils.lerp(start, end, fraction)
        // Added to the view's translation, which the reset-translation prerequisite zeroes first, so
        // several Translate features add up.
        when (axis) {
            AnimatorFeature.Translate.Axis.X -> view.translationX += translation
            AnimatorFeature.Translate.Axis.Y -> view.translationY += translation
        }
    }
}
