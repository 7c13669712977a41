/*
 * Animates the corner radius of a RoundedForegroundImageView between two configured values. Both
 * capture hooks zero the captured view's radius. onCreateAnimator then sets the end view to
 * startRadius and moves it linearly to endRadius on each frame. Any other end view gets no
 * animator.
 */
package com.galrotro.android.ui.animation.transitions

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.galrotro.android.ui.view.RoundedForegroundImageView
import java.util.HashMap

/**
 * Animates a RoundedForegroundImageView's corner radius from startRadius to endRadius; by default
 * from square corners to the default radius.
 */
internal class RoundedCornerChange(
    private val startRadius: Float = 0f,
    private val endRadius: Float = RoundedForegroundImageView.DEFAULT_RADIUS
) : GeneralizedTransition() {
    override fun onCaptureEnd(
        endValue: View?,
        intermediateValue: HashMap<String, Any?>
    ) {
        (endValue as? RoundedForegroundImageView)?.radius = 0f
        intermediateValue["radius"] = "endRadius"
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startValue: View?,
        endValue: View?,
        startValues: HashMap<String, Any?>?,
        endValues: HashMap<String, Any?>?
    ): Animator? {
        if (endValue !is RoundedForegroundImageView) {
            return null
        }
        // The radius starts at startRadius, by default zero, so corners grow from square.
        endValue.radius = startRadius
        return ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animation ->
                endValue.radius = startRadius + animation.animatedValue as Float * (endRadius - startRadius)
            }
        }
    }

    override fun onCaptureStart(
        startValue: View?,
        intermediateValue: HashMap<String, Any?>
    ) {
        (startValue as? RoundedForegroundImageView)?.radius = 0f
        intermediateValue["radius"] = "startRadius"
    }
}
