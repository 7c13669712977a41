/*
 * An animator update listener that sets a view's opacity on every frame, computed from the
 * animator's current fraction.
 */
package com.galrotro.android.ui.animation.feature.listeners

import android.animation.ValueAnimator
import android.view.View

import com.galrotro.android.ui.animation.AnimationUtils

/**
 * Interpolates view opacity.
 *
 * From [start] to [end].
 */
class AlphaAnimatorListener(
    private val view: View,
    private val start: Float,
    private val end: Float,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // animatedFraction is the interpolated value, so opacity follows the animator's easing
        // curve.
        val fraction = animation.animatedFraction
        val alpha = AnimationUtils.lerp(start, end, fraction)

        view.alpha = alpha
    }
}
