/*
 * Handles ValueAnimator frames, with classId choosing what each frame does and the view and map
 * slots holding the two objects that branch needs, cast again on every frame. Id 0 hands the
 * frame's fraction to GalroTroMapView.runAnimationFrame, id 1 passes a View to a
 * ViewPropertyAnimatorUpdateListener, id 2 forwards a primary FeatureAnimator's frames to its
 * respondents, and any other id cross-fades the two layers of a CrossFadeDrawable. Because the
 * casts happen per frame, objects of the wrong type fail only once the animation is running.
 */
package com.galrotro.maps.mapbox

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.ViewPropertyAnimatorUpdateListener
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.animation.feature.FeatureAnimator
import com.galrotro.android.ui.animation.transitions.CrossFadeDrawable

/**
 * The view and map slots are typed Any? because each branch gives them a different meaning; for
 * example, in the cross-fade branch view is the drawable and map is its animator.
 */
class GalroTroMapViewLambda23(private val classId: Int, private val view: Any?, private val map: Any?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (classId) {
            0 -> {
                val view = this.view as GalroTroMapView
                val map = this.map as MapboxMap
                view.runAnimationFrame(animation.animatedFraction, map)
            }
            // Here the view slot holds the listener and the map slot holds the View it is told
            // about.
            1 -> (this.view as ViewPropertyAnimatorUpdateListener).onAnimationUpdate(this.map as View)
            2 -> {
                val primaryAnimator = this.view as FeatureAnimator
                val updatedAnimators = this.map as Set<FeatureAnimator>
                // The primary animator forwards each frame to the listeners of its respondent animators
                if (primaryAnimator.isPrimaryAnimator) {
                    for (respondent in updatedAnimators) {
                        for (listener in respondent.featureAnimatorListeners) {
                            listener.onAnimationUpdate(respondent)
                        }
                    }
                }
            }
            else -> {
                val drawable = this.view as CrossFadeDrawable
                val fadeAnimator = this.map as ValueAnimator
                // The fraction is read from the animator stored in the map slot, not from the
                // animation argument passed to this method.
                val animatedFraction = fadeAnimator.animatedFraction
                if (drawable.overlapFade) {
                    val drawableStart: Drawable? = drawable.drawableStart
                    if (drawableStart != null) {
                        // With overlap, the start layer gets 255 times (1 - fraction) and the end
                        // layer 255 times the fraction, truncated and clamped to 0..255; at 0.25
                        // that gives 191 and 63.
                        drawableStart.setAlpha(((1.0f - animatedFraction) * 255).toInt().coerceIn(0, 255))
                    }
                    val drawableEnd: Drawable? = drawable.drawableEnd
                    if (drawableEnd != null) {
                        drawableEnd.setAlpha((animatedFraction * 255).toInt().coerceIn(0, 255))
                    }
                } else {
                    // Without overlap each drawable only fades within the second half of the range
                    val drawableStart: Drawable? = drawable.drawableStart
                    if (drawableStart != null) {
                        // The start layer uses 1 - fraction and the end layer uses the fraction
                        // itself, each mapped through the same shiftRange call before being scaled
                        // to 255 and clamped.
                        drawableStart.setAlpha(
                            (AnimationUtils.shiftRange(0.5f, 1.0f, 1.0f - animatedFraction) * 255).toInt().coerceIn(0, 255)
                        )
                    }
                    val drawableEnd: Drawable? = drawable.drawableEnd
                    if (drawableEnd != null) {
                        drawableEnd.setAlpha(
                            (AnimationUtils.shiftRange(0.5f, 1.0f, animatedFraction) * 255).toInt().coerceIn(0, 255)
                        )
                    }
                }
                // Changing alpha alone does not redraw the layers; invalidateSelf asks for a
                // redraw so the new values show on the next frame.
                drawable.invalidateSelf()
            }
        }
    }

    val view: Any?

    val map: Any?

    val classId: Int

    init {
        this.classId = classId
        this.view = view
        this.map = map
    }
}
