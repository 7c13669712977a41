/*
 * Draws its text range over a rounded rectangle of a given colour, in a slightly smaller text
 * size, and reserves extra width and line height for that background.
 */
package com.galrotro.android.checkout.addons.bottomsheet

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import com.galrotro.android.ui.utilities.dpToPx
import kotlin.math.roundToInt

internal class RoundedBackgroundSpan(context: Context, private val backgroundColor: Int, private val textColor: Int) : ReplacementSpan() {
    private val cornerRadius = dpToPx(8F, context)
    private val padding = dpToPx(4F, context)
    /**
     * The trailing extra is four times the base padding, and both draw and getSize add it to the
     * text width.
     */
    private val additionalEndingPadding = padding * 4

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // The rectangle spans the full line height, and its width is the measured text width plus
        // the trailing extra.
        val rect = RectF(
            x,
            top.toFloat(),
            paint.measureText(text, start, end) + x + additionalEndingPadding,
            bottom.toFloat()
        )

        paint.color = backgroundColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        paint.color = textColor
        // This mutates the shared Paint, shrinking the text to 95% of its size after the
        // background is drawn.
        paint.textSize = (paint.textSize * 0.95).toFloat()
        // The text is offset right by 2.2 × padding and down by 0.2 × padding, so it sits inside
        // the rectangle.
        canvas.drawText(text, start, end, x + (padding * 1.1 * 2).toFloat(), y + (padding * 0.1 * 2).toFloat(), paint)
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fmi: Paint.FontMetricsInt?): Int {
        fmi?.apply {
            val spacingTop = padding.roundToInt()
            val spacingBottom = padding.roundToInt()
            // The line grows by the rounded padding above and below. A padding of 8 px adds 8 px
            // at the top and 8 px at the bottom.
            top -= spacingTop
            bottom += spacingBottom
        }

        // Must match the rectangle width in draw, so layout reserves exactly the space the
        // background covers.
        return (paint.measureText(text, start, end) + additionalEndingPadding).roundToInt()
    }
}
