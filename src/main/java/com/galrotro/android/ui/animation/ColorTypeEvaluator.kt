/*
 * Blends two packed ARGB colors for property animators by interpolating alpha, red, green and blue
 * separately and repacking them; the companion wraps it for plain ints.
 */
package com.galrotro.android.ui.animation

import android.animation.TypeEvaluator

class ColorTypeEvaluator : TypeEvaluator<Any> {
    // interpolates each ARGB channel separately
    override fun evaluate(fraction: Float, startValue: Any, endValue: Any): Any {
        // Accepts any Number, such as an Int or Long color value, and works on its low 32 bits.
        val startInt = (startValue as Number).toInt()
        val startA: Int = startInt shr 24 and 0xff
        val startR: Int = startInt shr 16 and 0xff
        val startG: Int = startInt shr 8 and 0xff
        val startB: Int = startInt and 0xff

        val endInt: Int = (endValue as Number).toInt()
        val endA: Int = endInt shr 24 and 0xff
        val endR: Int = endInt shr 16 and 0xff
        val endG: Int = endInt shr 8 and 0xff
        val endB: Int = endInt and 0xff

        // Each channel is truncated toward zero: from 0x00 to 0xFF at fraction 0.5 gives 0x7F.
        return ((startA + (fraction * (endA - startA)).toInt()) shl 24
                or ((startR + (fraction * (endR - startR)).toInt()) shl 16)
                or ((startG + (fraction * (endG - startG)).toInt()) shl 8)
                or (startB + (fraction * (endB - startB)).toInt()))
    }

    companion object {
        /** [evaluate] for two packed ARGB ints. */
        @JvmStatic
        fun evaluateColor(fraction: Float, startValue: Int, endValue: Int): Int =
            ColorTypeEvaluator().evaluate(fraction, startValue, endValue) as Int
    }
}
