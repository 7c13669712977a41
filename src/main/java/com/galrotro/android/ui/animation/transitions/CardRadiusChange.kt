/*
 * Animates a CardView's corner radius as a transition. The capture hooks put each state's radius
 * on the view, and onCreateAnimator runs a 0-to-1 ValueAnimator that interpolates the radius on
 * every frame.
 */
package com.galrotro.android.ui.animation.transitions

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView

import java.util.HashMap

/**
 * Transition that animates the corner radius of a CardView
 *
 * @property startRadius start radius value to set
 *
 * @property endRadius end radius value to set
 *
 */
public class CardRadiusChange(
    public val startRadius: Float,
    public val endRadius: Float
) : GeneralizedTransition() {
    /**
     * Applies endRadius while the end state is captured; views that are not CardViews are ignored.
     */
    override fun onCaptureEnd(view: View?, transitionValuesMap: HashMap<String, Any?>) {
        (view as? CardView)?.setRadius(endRadius)
        transitionValuesMap[PROPERTY_RADIUS] = "endRadius"
    }

    override fun onCaptureStart(view: View?, transitionValuesMap: HashMap<String, Any?>) {
        (view as? CardView)?.setRadius(startRadius)
        transitionValuesMap[PROPERTY_RADIUS] = "startRadius"
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValuesMap: HashMap<String, Any?>?,
        endValuesMap: HashMap<String, Any?>?
    ): Animator? {
        val cardView = endView as? CardView
        // No animator is created unless the end view is a CardView.
        return if (cardView == null) {
            null
        } else {
            // Sets startRadius before the animator exists, so the card shows the start radius
            // until the first update arrives.
            cardView.setRadius(startRadius)
            ValueAnimator.ofFloat(0f, 1f).apply {
                this.addUpdateListener {
                    val offset = this.animatedFraction
                    // Linear interpolation on the animated fraction: with start 4, end 20 and
                    // fraction 0.5, this gives 4 + 16 × 0.5 = 12.
                    cardView.radius = (startRadius + (endRadius - startRadius) * offset)
                }
            }
        }
    }

    private companion object {
        private const val PROPERTY_RADIUS = "radius"
    }
}
