package com.galrotro.android.ui.animation.feature.listeners

import android.animation.ValueAnimator
import android.view.View

class TranslateAnimatorListener(
    private val view: View,
) : ValueAnimator.AnimatorUpdateListener {

    init {
        // The translation axis is null here.
        throw NullPointerException()
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // This is the interpolated fraction, so movement would follow the easing curve.
        val fraction = animation.animatedFraction
        // No translation target is available.
        throw NullPointerException()
    }
}
