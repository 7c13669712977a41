/*
 * Span that sets one typeface for drawing and measuring alike, faking any bold or italic that the
 * old typeface had but the new one lacks.
 */
package com.galrotro.android.ui.utilities

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class FontSpanCompat(private val typeface: Typeface) : MetricAffectingSpan() {

    fun apply(paint: TextPaint) {
        val oldStyle: Int
        val old = paint.typeface
        oldStyle = old?.style ?: 0
        // These are the styles the old typeface had but the new one lacks: old BOLD_ITALIC (3)
        // against new ITALIC (2) gives 1, so only bold is faked.
        val fake = oldStyle and typeface.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = typeface
    }

    override fun updateDrawState(drawState: TextPaint) {
        apply(drawState)
    }

    override fun updateMeasureState(paint: TextPaint) {
        apply(paint)
    }
}
