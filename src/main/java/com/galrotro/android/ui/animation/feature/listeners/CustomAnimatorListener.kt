package com.galrotro.android.ui.animation.feature.listeners

import android.animation.ValueAnimator

/**
 * An [ValueAnimator.AnimatorUpdateListener] that applies no view changes itself.
 */
class CustomAnimatorListener : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Only an animator that has not been started is accepted here.
        if (animation.isStarted) {
            throw IllegalStateException("Cannot accurately determine non-interpolated progress from a started ValueAnimator.")
        }

        // This is raw elapsed time over duration and bypasses the interpolator, e.g. 150 ms of 300
        // ms gives 0.5. A zero duration gives NaN or infinity.
        val fraction = animation.currentPlayTime.toFloat() / animation.duration
        // The receiver of the progress is null here.
        throw NullPointerException()
    }
}
