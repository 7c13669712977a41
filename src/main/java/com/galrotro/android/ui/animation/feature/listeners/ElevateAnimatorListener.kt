/*
 * An animator update listener that sets a view's elevation on every frame, computed from the
 * animator's interpolated fraction.
 */
package com.galrotro.android.ui.animation.feature.listeners

import android.animation.ValueAnimator
import android.view.View

import com.galrotro.android.ui.animation.AnimationUtils

/**
 * Interpolates view elevation, from [startPosition] to [endPosition].
 */
class ElevateAnimatorListener(
    private val view: View,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Both bounds are read once, at construction, through the view's resources, so the view must
     * already have resources attached.
     */
    private val startPosition = view.resources.getDimension(0)
    private val endPosition = view.resources.getDimension(0)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedFraction
        val elevation = AnimationUtils.lerp(startPosition, endPosition, fraction)

        view.elevation = elevation
    }
}
