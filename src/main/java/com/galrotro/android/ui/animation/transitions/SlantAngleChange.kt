/*
 * Captures left and right progress under fixed keys, then onCreateAnimator snaps the SlantView to
 * the start values and returns a 0-to-1 animator whose updates interpolate both values and call
 * syncPath.
 */
package com.galrotro.android.ui.animation.transitions

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.galrotro.android.ui.view.SlantView

/**
 * Animates a SlantView's left progress from leftFrom to leftTo (by default 1 to 0) while the right
 * side stays at 1.
 */
class SlantAngleChange(
    private val leftFrom: Float = 1f,
    private val leftTo: Float = 0f
) : GeneralizedTransition() {
    /**
     * Right runs from 1 to 1, so it never moves.
     */
    private val rightFrom = 1f
    private val rightTo = 1f

    override fun onCaptureStart(
        view: View?,
        map: HashMap<String, Any?>
    ) {
        map.set("left", leftFrom)
        map.set("right", rightFrom)
    }

    override fun onCaptureEnd(
        view: View?,
        map: HashMap<String, Any?>
    ) {
        map.set("left", leftTo)
        map.set("right", rightTo)
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        view: View?,
        fallbackView: View?,
        start: HashMap<String, Any?>?,
        end: HashMap<String, Any?>?
    ): Animator? {
        // Returns no animator when neither view is a SlantView.
        val slantView = (view ?: fallbackView) as? SlantView
            ?: return null

        // Set before the first frame so the view starts from leftFrom even before any update
        // arrives.
        slantView.progressLeft = leftFrom
        slantView.progressRight = rightFrom
        slantView.syncPath()

        return ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val animatedFraction = (it as ValueAnimator).animatedFraction
                // With the defaults 1 to 0, a fraction of 0.25 gives left 0.75.
                slantView.progressLeft = leftFrom + animatedFraction * (leftTo - leftFrom)
                slantView.progressRight = rightFrom + animatedFraction * (rightTo - rightFrom)

                slantView.syncPath()
            }
        }
    }
}
