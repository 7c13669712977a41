/*
 * Draws a range of text as a pill: a rounded rectangle in the background color, with the text
 * redrawn on top in the text color. getSize reserves the measured text width plus extra trailing
 * space and pushes the line's font metrics outward by the padding. draw then paints a rectangle of
 * that same width across the line's full top-to-bottom height.
 */
package com.galrotro.legacy.checkout.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

import androidx.annotation.ColorInt

import com.galrotro.android.ui.utilities.ViewUtils

import kotlin.math.roundToInt

/**
 * Text span drawing rounded rectangles behind an annotated string
 *
 * @param context used to transform dp -> px
 */
internal class RoundedBackgroundSpan(
    @ColorInt private val backgroundColor: Int,
    context: Context,
    @ColorInt private val textColor: Int,
) : ReplacementSpan() {
    private val cornerRadius = ViewUtils.dpToPx(8f, context)
    private val padding = ViewUtils.dpToPx(4f, context)
    /**
     * getSize and draw both add this to the measured text width, so the reserved width and the
     * painted rectangle stay equal; with 4dp padding it is 16dp.
     */
    private val additionalEndingPadding = padding * 4
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val rect = RectF(
            x,
            top.toFloat(),
            paint.measureText(text, start, end) + x + additionalEndingPadding,
            bottom.toFloat()
        )
        paint.color = backgroundColor

        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        paint.color = textColor
        // The text is drawn at 95% of the paint's size, and this change is made on the paint
        // passed in.
        paint.textSize = (paint.textSize * 0.95).toFloat()

        // The text starts 2.2 paddings right of x and 0.2 paddings below the baseline; with 4dp
        // padding that is 8.8dp across and 0.8dp down.
        canvas.drawText(
            text,
            start,
            end,
            (padding * 1.1 * 2).toFloat() + x,
            y.toFloat() + (padding * 0.1 * 2).toFloat(),
            paint
        )
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        // fmi may be null, and then only the width is computed; otherwise the line's top and
        // bottom move out by the rounded padding, giving the pill vertical room.
        fmi?.let {
            val margin = padding.roundToInt()
            it.top -= margin
            it.bottom += margin
        }
        return (paint.measureText(text, start, end) + additionalEndingPadding).roundToInt()
    }
}
