/*
 * An animator update listener that resizes one axis of a view's layout params, moving from the
 * view's measured size toward a fixed end value. The starting size is captured once, either
 * immediately if the view is already laid out or at its next layout pass. Frames that arrive
 * before that size is known are skipped. Each frame then writes a rounded size back through
 * setLayoutParams.
 */
package com.galrotro.android.ui.animation.feature.listeners

import android.animation.ValueAnimator
import android.view.View

import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.animation.feature.AnimatorFeature

import kotlin.math.roundToInt

/**
 * Interpolates the size of a view between it's current value and the [endValue] specified in the
 * [AnimatorFeature.Resize].
 */
class ResizeAnimatorListener(
    private val view: View,
    private val axis: AnimatorFeature.Resize.Axis,
    private val endValue: Float,
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Null until the starting size is known, and every update is ignored until then.
     */
    var origin: Float? = null

    init {
        // A pending layout request would make the measured size stale, so the size is captured now
        // only when no layout is pending.
        if (view.isLaidOut && !view.isLayoutRequested) {
            origin = when (axis) {
                AnimatorFeature.Resize.Axis.Height -> view.measuredHeight
                AnimatorFeature.Resize.Axis.Width -> view.measuredWidth
            }.toFloat()
        } else {
            // Ensure view has been laid out so that view dimensions can be obtained.
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removed on the first callback, so origin is captured once and later layouts
                    // cannot overwrite it mid-animation.
                    v.removeOnLayoutChangeListener(this)

                    val dimension = when (axis) {
                        AnimatorFeature.Resize.Axis.Height -> view.measuredHeight
                        AnimatorFeature.Resize.Axis.Width -> view.measuredWidth
                    }

                    origin = dimension.toFloat()
                }
            })
        }
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (origin == null) return

        // Resize the layout params to a value between origin and endValue, weighted by the animation
        // current progress.
        val value = AnimationUtils.lerp(origin!!, endValue, animation.animatedFraction)

        when (axis) {
            AnimatorFeature.Resize.Axis.Height -> {
                val layoutParams = view.layoutParams
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                // roundToInt rounds half up, so 150.5 becomes 151 pixels.
                layoutParams.height = value.roundToInt()
                // The params are assigned back rather than only mutated, because setLayoutParams
                // is what makes the view lay itself out again.
                view.layoutParams = layoutParams
            }
            AnimatorFeature.Resize.Axis.Width -> {
                val layoutParams = view.layoutParams
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                layoutParams.width = value.roundToInt()
                view.layoutParams = layoutParams
            }
        }
    }
}
