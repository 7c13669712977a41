/*
 * Animation base class that applies the final frame at interpolated time 1 and reports its end to
 * the listener once. applyTransformation snaps to the end state once time reaches 0.99. If the
 * framework ends the animation first, the wrapped listener from setAnimationListener forces that
 * final frame. hasEnded ties the two paths together and is cleared on start, repeat and reset.
 */
package com.galrotro.android.ui.animation

import android.view.animation.Animation
import android.view.animation.Transformation

abstract class AnimationWithEndAction : Animation() {

    @Volatile
    private var hasEnded = false

    /**
     * No-op until setAnimationListener replaces it, so the early end path can call it
     * unconditionally.
     */
    private var listener: AnimationListener = object : AnimationListener {
        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
        }

        override fun onAnimationRepeat(animation: Animation) {
        }
    }

    abstract fun applyTransformationInternal(
        interpolatedTime: Float,
        t: Transformation,
    )

    final override fun applyTransformation(
        interpolatedTime: Float,
        t: Transformation,
    ) {
        if (!hasEnded) {
            // finish slightly early so the end state is always applied exactly once
            if (interpolatedTime >= 0.99f) {
                hasEnded = true
                applyTransformationInternal(1f, t)
                listener.onAnimationEnd(this)
            } else {
                applyTransformationInternal(interpolatedTime, t)
            }
        }
    }

    override fun reset() {
        super.reset()
        // Cleared so a restarted animation applies its frames and its end again.
        hasEnded = false
    }

    final override fun setAnimationListener(listener: AnimationListener) {
        this.listener = listener

        super.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                hasEnded = false
                listener.onAnimationStart(animation)
            }

            // The user listener's end is not forwarded directly; it is reached only through
            // applyTransformation, which sets hasEnded, so it fires once.
            override fun onAnimationEnd(animation: Animation) {
                if (!hasEnded) {
                    applyTransformation(1f, Transformation())
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
                hasEnded = false
                listener.onAnimationRepeat(animation)
            }
        })
    }
}
