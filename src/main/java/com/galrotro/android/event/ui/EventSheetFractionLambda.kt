/*
 * Computes a sheet progress between 0 and 1 from an animated position and scales it by a state
 * value. For example, a value of 250 with offset 100 and distance 100 gives raw 150 and progress
 * 0.5. A NaN ratio, such as 0 over 0, becomes 0.
 */
package com.galrotro.android.event.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.State
import kotlin.ranges.coerceIn

public class EventSheetFractionLambda(
    public val animatable: Animatable<Float, *>,
    public val offset: Float,
    public val distance: Float,
    public val scaleState: State<Number>,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val sheetProgress: Float = run {
            val raw = animatable.value.toFloat() - offset
            (((raw - distance) / distance).takeIf { !it.isNaN() }?.coerceIn(0.0f,
                1.0f) ?: 0.0f)
        }
        return sheetProgress * scaleState.value.toFloat()
    }
}
