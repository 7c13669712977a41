/*
 * A transition that sets clipBounds on the transition's end view, or else its start view, for the
 * whole run and clears it when the run ends. Each capture call records a rect from 0,0 to the
 * view's width and height. onCreateAnimator picks the start or end map by restrictMode and reads
 * that rect.
 */
package com.galrotro.android.ui.animation.transitions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * Clips a view to its bounds at the START or the END of the transition while it runs, so it does
 * not draw outside that area, and removes the clip when done.
 */
class BoundsRestrictor(private val restrictMode: RestrictMode) : GeneralizedTransition() {

    enum class RestrictMode {
        START,
        END,
    }

    override fun onCaptureStart(view: View?, values: HashMap<String, Any?>) {
        if (view != null) {
            // The rect starts at 0,0 because clipBounds is in the view's own coordinates. A view
            // 200 by 80 at START gives Rect(0, 0, 200, 80), and the view keeps that clip even if
            // it is 300 wide at the end.
            values[BOUNDS] = Rect(0, 0, view.width, view.height)
        }
        values[MODE] = RestrictMode.START
    }

    override fun onCaptureEnd(view: View?, values: HashMap<String, Any?>) {
        if (view != null) {
            values[BOUNDS] = Rect(0, 0, view.width, view.height)
        }
        values[MODE] = RestrictMode.END
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: HashMap<String, Any?>?,
        endValues: HashMap<String, Any?>?
    ): Animator? {
        // The end view is preferred, and with neither view there is nothing to clip.
        val view = endView ?: startView ?: return null
        // Null when the chosen side had no view to capture, and then no animator is made.
        val bounds = (if (restrictMode == RestrictMode.START) startValues else endValues)?.get(BOUNDS) as? Rect
            ?: return null

        // The 0 to 1 values are never read: the animator only carries the start and end callbacks
        // across the transition's duration.
        return ValueAnimator.ofFloat(0f, 1f).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    view.clipBounds = bounds
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Also runs on cancel, because Animator.cancel ends with onAnimationEnd, so no
                    // clip is left behind.
                    view.clipBounds = null
                }
            })
        }
    }

    companion object {
        private const val BOUNDS = "galrotro:boundsRestrictor:bounds"
        private const val MODE = "galrotro:boundsRestrictor:mode"
    }
}
