/*
 * Derives one value from a numeric state per classId. Id 0 tests whether it is above half, 1 gives
 * the clamped complement, 2 and 3 test for exactly 0 and exactly 1, and any other id returns the
 * plain float.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.State
import kotlin.ranges.coerceIn

public class EventStateFractionLambda(
    public val state: State<Number>,
    public val classId: Byte,
) : Function0<Any?> {
    override fun invoke(): Any? = when (classId) {
        0.toByte() -> state.value.toFloat() > 0.5f
        1.toByte() -> (1f - state.value.toFloat()).coerceIn(0f, 1f)
        2.toByte() -> state.value.toFloat() == 0f
        3.toByte() -> state.value.toFloat() == 1f
        else -> state.value.toFloat()
    }
}
