/*
 * Draws a heart icon from two theme-tinted layers, an outline and a center. Setting isTracked
 * plays a ValueAnimator forward or back, and each frame calls onTransitionProgressChange, which
 * picks the outline tint from tracked state and type, fades the center by the animation fraction
 * and invalidates. The type also decides which layer is painted on top, and bounds are passed to
 * both layers.
 */
package com.galrotro.android.ui.drawable

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

import com.galrotro.android.ui.R
import com.galrotro.android.ui.animation.isReversed
import com.galrotro.android.ui.animation.setReversed
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.domain.view.extensions.tintCompat

import kotlin.properties.Delegates.observable

class TrackingHeartDrawable(
    private val context: Context,
    internal val type: Type = Type.OUTLINE_BLACK,
    private val sizeInDp: Int = 24
) : Drawable() {

    /**
     * Mutated so tinting this copy leaves other users of the same resource alone; SRC_IN keeps the
     * icon's shape and replaces its colors with the tint.
     */
    private val outlineDrawable =
        AppCompatResources.getDrawable(context, R.drawable.sg_ic_tracker_outline)!!
            .mutate()
            .apply { DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN) }

    private val centerDrawable =
        AppCompatResources.getDrawable(context, R.drawable.sg_ic_tracker_center)!!
            .mutate()
            .apply { DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN) }

    private val colorActionPrimary = getThemeColorCompat(R.attr.colorActionPrimary, context)
    private val colorActionAltPrimary =
        getThemeColorCompat(R.attr.colorActionAltPrimary, context)
    private val colorActionPrimaryAlt =
        getThemeColorCompat(R.attr.colorActionPrimaryAlt, context)
    private val colorActionFavorite =
        getThemeColorCompat(R.attr.colorActionFavorite, context)
    private var currentColor = 0

    /**
     * Each branch acts only when isReversed() disagrees with the requested direction, then flips
     * it with setReversed before playing; an animator that has already started is reversed in
     * place, so it continues from its current fraction instead of restarting.
     */
    var isTracked by observable(false) { _, _, newValue ->
        if (newValue) {
            if (reversibleTrackAnimation.isReversed()) {
                reversibleTrackAnimation.setReversed(false)

                if (reversibleTrackAnimation.isStarted) {
                    reversibleTrackAnimation.reverse()
                } else {
                    reversibleTrackAnimation.start()
                }
            }
        } else {
            if (!reversibleTrackAnimation.isReversed()) {
                reversibleTrackAnimation.setReversed(true)
                reversibleTrackAnimation.reverse()
            }
        }
    }
    /**
     * Drives the center layer's fade: fraction 0 leaves it transparent and 1 fully opaque.
     */
    private val reversibleTrackAnimation: ValueAnimator = ValueAnimator
        .ofFloat(0f, 1f)
        .apply {
            duration = context.resources.getInteger(R.integer.tracking_heart_animation_duration).toLong()
            currentPlayTime = (duration * 0).coerceIn(0L..duration)
            addUpdateListener { onTransitionProgressChange() }
        }

    var progress: Float by observable(0f) { _, _, _ -> onTransitionProgressChange() }

    /**
     * Runs once at construction so the outline gets its initial tint and the center its initial
     * alpha.
     */
    init {
        onTransitionProgressChange()
    }

    fun onTransitionProgressChange() {
        val targetColor = if (isTracked) {
            colorActionFavorite
        } else {
            when (type) {
                Type.OUTLINE_WHITE ->
                    colorActionAltPrimary
                Type.OUTLINE_BLACK,
                Type.FILLED ->
                    colorActionPrimary
            }
        }

        // Retints only when the color changes, so frames that keep the same color skip the tint
        // call.
        if (currentColor != targetColor) {
            currentColor = targetColor
            outlineDrawable.tintCompat(targetColor)
        }

        // For example, fraction 0.5 gives (255 * 0.5).toInt() = 127, and fraction 1 gives 255.
        centerDrawable.alpha = (255 * reversibleTrackAnimation.animatedFraction).toInt().coerceIn(0..255)

        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // Outline types paint the center first so the outline stays visible over it; FILLED paints
        // the center over the outline.
        when (type) {
            Type.OUTLINE_WHITE,
            Type.OUTLINE_BLACK -> {
                centerDrawable.draw(canvas)
                outlineDrawable.draw(canvas)
            }
            Type.FILLED -> {
                outlineDrawable.draw(canvas)
                centerDrawable.draw(canvas)
            }
        }
    }

    override fun getIntrinsicHeight() = dpToPx(sizeInDp, context)

    override fun getIntrinsicWidth() = dpToPx(sizeInDp, context)

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // A width or height of 1 or less is ignored, so the layers keep their previous bounds.
        if (bounds.width() > 1 && bounds.height() > 1) {
            outlineDrawable.bounds = bounds
            centerDrawable.bounds = bounds
        }
    }

    /**
     * The center's alpha set here is replaced from the animation fraction at its next update.
     */
    override fun setAlpha(alpha: Int) {
        outlineDrawable.alpha = alpha
        centerDrawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // we do nothing, use tintCompat() instead
    }

    enum class Type {
        OUTLINE_WHITE,
        OUTLINE_BLACK,
        FILLED
    }
}
