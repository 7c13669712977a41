/*
 * Builds a rect between the two bounds on each draw and paints just one bitmap into it. The
 * crossfade is therefore not a blend: the start image fades to nothing, then the end image fades
 * up from nothing, and alpha is 0 exactly at the midpoint.
 */
package com.galrotro.android.ui.widgets

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * Draws the start image moving and scaling into the end bounds as [progress] goes from 0 to 1,
 * fading out up to [ReflowAnimator.OPACITY_MID_TRANSITION] while the end image fades in after it.
 */
class SwitchDrawable(
    private val startBitmap: Bitmap,
    private val startBounds: Rect,
    private val endBitmap: Bitmap,
    private val endBounds: Rect,
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val current = Rect()
    private var drawAlpha = 255

    var progress: Float = 0f
        set(value) {
            // Clamped so the rect never overshoots either bounds and the alpha stays between 0 and
            // drawAlpha. Each change asks for a redraw.
            field = value.coerceIn(0f, 1f)
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        current.set(
            lerp(startBounds.left, endBounds.left, progress),
            lerp(startBounds.top, endBounds.top, progress),
            lerp(startBounds.right, endBounds.right, progress),
            lerp(startBounds.bottom, endBounds.bottom, progress),
        )
        val mid = ReflowAnimator.OPACITY_MID_TRANSITION
        if (progress < mid) {
            // With mid at 0.5, progress 0.25 gives 255 * 0.5 = 127 for the start image, and that
            // falls to 0 at 0.5.
            paint.alpha = (drawAlpha * (1f - progress / mid)).toInt()
            canvas.drawBitmap(startBitmap, null, current, paint)
        } else {
            // Progress 0.75 gives 255 * 0.5 = 127 for the end image, and that reaches the full
            // drawAlpha at 1.
            paint.alpha = (drawAlpha * ((progress - mid) / (1f - mid))).toInt()
            canvas.drawBitmap(endBitmap, null, current, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        // Stored instead of written to the paint, because draw overwrites paint.alpha every time;
        // this value scales both fades.
        drawAlpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * The result is truncated toward zero: lerp(0, 10, 0.55) gives 5.5, which becomes 5.
     */
    private fun lerp(start: Int, end: Int, fraction: Float): Int = (start + (end - start) * fraction).toInt()
}
