/*
 * Draws a heart icon that keeps pulsing while visible. An AnimatorSet of eight ObjectAnimators
 * drives heartScale through SCALE_HEART, each change of heartScale invalidates the drawable, and
 * draw() turns the current scale into bounds for the inner heart before drawing it. setVisible
 * starts or cancels the animation, and a listener restarts the set after each pass until it is
 * cancelled, so the beat loops with a pause between passes.
 */
package com.galrotro.android.ui.drawable

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.Property
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.appcompat.content.res.AppCompatResources

import com.galrotro.android.R
import com.galrotro.android.ui.utilities.ViewUtils

import kotlin.properties.Delegates

class PulsingHeartDrawable(context: Context) : Drawable(), Animatable {

    companion object {
        /**
         * Lets ObjectAnimator read and write the private heartScale; with a single target value
         * the animator starts from whatever the current scale is.
         */
        val SCALE_HEART: Property<PulsingHeartDrawable, Float> = object : Property<PulsingHeartDrawable, Float>(
            Float::class.java,
            "heartScale"
        ) {
            override fun get(drawable: PulsingHeartDrawable): Float {
                return drawable.heartScale
            }

            override fun set(
                drawable: PulsingHeartDrawable,
                scale: Float,
            ) {
                drawable.heartScale = scale
            }
        }

        /**
         * Stretches a timing by 15% and truncates, e.g. 75 ms becomes 86 and 150 ms becomes 172.
         */
        fun getAdjustedAnimationDuration(originalDuration: Int): Int {
            return (1.15f * originalDuration).toInt()
        }
    }

    private val outerStrokeInPx: Float = ViewUtils.dpToPx(2f, context)
    /**
     * Starts at 0, which draw() maps to 0.9 of the intrinsic size; every write, including each
     * animator frame, invalidates so the new scale gets drawn.
     */
    private var heartScale by Delegates.observable(0f) { _, _, _ -> invalidateSelf() }

    /**
     * Throws a NullPointerException if the resource cannot be loaded.
     */
    private val heartDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_no_auth)!!

    private var animator: AnimatorSet? = null

    /**
     * The full bounds given to the heart here are overwritten by updateBoundsForScale on each
     * draw.
     */
    override fun setBounds(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        heartDrawable.setBounds(left, top, right, bottom)
        super.setBounds(left, top, right, bottom)
    }

    override fun setBounds(bounds: Rect) {
        heartDrawable.bounds = bounds
        super.setBounds(bounds)
    }

    private fun updateBoundsForScale(scale: Float) {
        val centerX = bounds.width() / 2
        val centerY = bounds.height() / 2

        val heartBounds = Rect()

        // Only a tenth of the animated scale's deviation from 1 is applied to the heart size
        val widthScale = 1f - (1f - scale) * 0.1f

        // Scale 2 gives 1 − (1 − 2) × 0.1 = 1.1 and scale 0.25 gives 0.925, so the heart only
        // ranges from 92.5% to 110% of its intrinsic size; the outer stroke inset then takes twice
        // its value off each dimension.
        val effectiveWidth = (heartDrawable.intrinsicWidth * widthScale)
        val effectiveHeight = (heartDrawable.intrinsicHeight * widthScale)

        heartBounds.left = (centerX + outerStrokeInPx - effectiveWidth / 2).toInt()
        heartBounds.right = (centerX - outerStrokeInPx + effectiveWidth / 2).toInt()
        heartBounds.top = (centerY + outerStrokeInPx - effectiveHeight / 2).toInt()
        heartBounds.bottom = (centerY - outerStrokeInPx + effectiveHeight / 2).toInt()

        heartDrawable.bounds = heartBounds
    }

    override fun draw(canvas: Canvas) {
        updateBoundsForScale(heartScale)
        heartDrawable.draw(canvas)
    }

    /**
     * Alpha and color filters are ignored and not passed on to the heart, so the icon always draws
     * with its own colors.
     */
    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    /**
     * One pass moves the scale through 0.9, 1.125, 1, 0.8, 2, 0.25, 1.25 and back to 1, taking
     * 57+115+143+86+115+86+115+115 = 832 ms after a 172 ms start delay.
     */
    override fun start() {
        val scaleAnimationDuration = getAdjustedAnimationDuration(75)
        val heartPulseAnimationDuration = getAdjustedAnimationDuration(100)

        // Calling start() while the set is started, including during its delay, does nothing, so
        // no second set is built.
        if (!isRunning) {
            val scaleAnimation = ObjectAnimator.ofFloat(this, SCALE_HEART, 0.9f).apply {
                duration = getAdjustedAnimationDuration(50).toLong()
            }
            val scaleAnimationToFullSize =
                ObjectAnimator.ofFloat(this, SCALE_HEART, 1.125f).apply {
                    interpolator = DecelerateInterpolator()
                    duration = heartPulseAnimationDuration.toLong()
                }
            val scaleAnimationToDefaultSize = ObjectAnimator.ofFloat(this, SCALE_HEART, 1f).apply {
                interpolator = DecelerateInterpolator()
                duration = getAdjustedAnimationDuration(125).toLong()
            }
            val heartBackAnimation = ObjectAnimator.ofFloat(this, SCALE_HEART, 0.8f).apply {
                interpolator = AccelerateInterpolator()
                duration = scaleAnimationDuration.toLong()
            }
            val heartBackAnimationToFullSize = ObjectAnimator.ofFloat(this, SCALE_HEART, 2f).apply {
                interpolator = AccelerateInterpolator()
                duration = heartPulseAnimationDuration.toLong()
            }
            val heartBackAnimationTo2ndSize = ObjectAnimator.ofFloat(this, SCALE_HEART, 0.25f).apply {
                interpolator = DecelerateInterpolator()
                duration = scaleAnimationDuration.toLong()
            }
            val heartNextAnimationToFullSize = ObjectAnimator.ofFloat(this, SCALE_HEART, 1.25f).apply {
                interpolator = AccelerateInterpolator()
                duration = heartPulseAnimationDuration.toLong()
            }
            val heartNextAnimationToDefaultSize = ObjectAnimator.ofFloat(this, SCALE_HEART, 1f).apply {
                interpolator = DecelerateInterpolator()
                duration = heartPulseAnimationDuration.toLong()
            }

            animator = AnimatorSet().apply {
                playSequentially(
                    scaleAnimation,
                    scaleAnimationToFullSize,
                    scaleAnimationToDefaultSize,
                    heartBackAnimation,
                    heartBackAnimationToFullSize,
                    heartBackAnimationTo2ndSize,
                    heartNextAnimationToFullSize,
                    heartNextAnimationToDefaultSize
                )
                startDelay = getAdjustedAnimationDuration(150).toLong()

                // Start animation loop
                addListener(
                    object : AnimatorListenerAdapter() {
                        // Cancel is followed by an end callback; this flag keeps that end from
                        // restarting the loop.
                        private var mIsCanceled = false
                        override fun onAnimationCancel(animation: Animator) {
                            super.onAnimationCancel(animation)
                            mIsCanceled = true
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            if (!mIsCanceled) {
                                // Set again before each restart so every later pass also waits 172
                                // ms.
                                animation.startDelay =
                                    getAdjustedAnimationDuration(150).toLong()
                                animation.start()
                            }
                        }

                        override fun onAnimationStart(animator: Animator) {
                            super.onAnimationStart(animator)
                            mIsCanceled = false
                        }
                    }
                )
            }
            animator?.start()
        }
    }

    /**
     * Cancelling fires the listener's cancel and end callbacks, which ends the loop; the set is
     * kept, so isRunning turns false.
     */
    override fun stop() {
        if (isRunning) {
            animator?.cancel()
        }
    }

    override fun isRunning(): Boolean {
        // isStarted is already true during the start delay, so the pause between passes counts as
        // running.
        return animator != null && animator!!.isStarted
    }

    /**
     * A hidden drawable stops looping and a shown one starts; the return value comes from
     * Drawable's own visibility check, not from the heart's.
     */
    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        heartDrawable.setVisible(visible, restart)
        if (visible) {
            start()
        } else {
            stop()
        }
        return super.setVisible(visible, restart)
    }
}
