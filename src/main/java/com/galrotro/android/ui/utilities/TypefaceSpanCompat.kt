/*
 * Swaps a given typeface into the paint for both drawing and measuring, so measured widths match
 * drawn text; styles the previous typeface had but the new one lacks are simulated on the paint.
 */
package com.galrotro.android.ui.utilities

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpanCompat(
    private val typeface: Typeface,
) : MetricAffectingSpan() {

    /**
     * Applies [typeface], faking bold or italic for styles the previous typeface had but [typeface] lacks.
     */
    private fun apply(paint: Paint) {
        val oldStyle = paint.typeface?.style ?: 0

        // Keeps the style bits set in the old style and missing from the new one: BOLD_ITALIC over
        // a NORMAL face leaves both bits, so both get faked.
        val fake = oldStyle and typeface.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = typeface
    }

    override fun updateDrawState(ds: TextPaint) = apply(ds)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)
}
