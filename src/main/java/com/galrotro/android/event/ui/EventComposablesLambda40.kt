/*
 * Computes where an Animatable's current value lies between start and end, clamped to the range 0
 * to 1. Both ids run the same calculation.
 */
package com.galrotro.android.event.ui

import androidx.compose.animation.core.Animatable

class `EventComposablesKt$$ExternalSyntheticLambda40` : Function0<Any?> {
    @JvmField
    val `$r8$classId`: Byte

    @JvmField
    val `f$0`: Animatable<*, *>

    @JvmField
    val `f$1`: Float

    @JvmField
    val `f$2`: Float

    constructor(animatable: Animatable<*, *>, start: Float, end: Float, classId: Byte) {
        `$r8$classId` = classId
        `f$0` = animatable
        `f$1` = start
        `f$2` = end
    }

    override fun invoke(): Any? {
        var progress: Float? = null
        var result = 0.0f
        val end = `f$2`
        val start = `f$1`
        val animatable = `f$0`
        when (`$r8$classId`.toInt()) {
            0 -> {
                // Normalized position of the animated value between start and end
                val fraction = ((animatable.value as Number).toFloat() - start) / (end - start)
                if (!fraction.isNaN()) {
                    progress = fraction
                }
                if (progress != null) {
                    result = progress.coerceIn(0.0f, 1.0f)
                }
            }
            else -> {
                val fraction = ((animatable.value as Number).toFloat() - start) / (end - start)
                if (!fraction.isNaN()) {
                    progress = fraction
                }
                if (progress != null) {
                    result = progress.coerceIn(0.0f, 1.0f)
                }
            }
        }
        return result
    }
}
