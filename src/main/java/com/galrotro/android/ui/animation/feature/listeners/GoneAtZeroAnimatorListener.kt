/*
 * An animator update listener that hides a view while the animator sits at its very start and
 * shows it otherwise.
 */
package com.galrotro.android.ui.animation.feature.listeners

import android.animation.ValueAnimator
import android.view.View

/**
 * Controls view visibility at start.
 */
class GoneAtZeroAnimatorListener(
    private val view: View,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // For example, play time 0 gives GONE, which also removes the view from layout, while play
        // time 16 gives VISIBLE.
        if (animation.currentPlayTime == 0L) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }
}
