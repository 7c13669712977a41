/*
 * Stores one MutableState and, when invoked, either tests it or overwrites it, depending on
 * `$r8$classId`. Id 0 treats the stored value as a function that returns a number and reports
 * whether that number is exactly 1. Every other id writes a fixed value (null, false or true) into
 * the state and returns Unit.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.MutableState

class `EventComposablesKt$$ExternalSyntheticLambda4` : Function0<Any?> {
    @JvmField
    val `$r8$classId`: Byte

    @JvmField
    val `f$0`: MutableState<Any?>

    constructor(state: MutableState<Any?>, classId: Byte) {
        `$r8$classId` = classId
        `f$0` = state
    }

    override fun invoke(): Any? {
        val state = `f$0`
        when (`$r8$classId`.toInt()) {
            // Example: a stored function that returns 1 yields true, and one that returns 0.999
            // yields false. The cast throws if the state does not hold a function.
            0 -> return ((state.value as Function0<*>).invoke() as Number).toFloat() == 1.0f
            1 -> {
                state.value = null
                return Unit
            }
            2 -> {
                state.value = false
                return Unit
            }
            3 -> {
                state.value = false
                return Unit
            }
            4 -> {
                state.value = true
                return Unit
            }
            5 -> {
                state.value = false
                return Unit
            }
            6 -> {
                state.value = null
                return Unit
            }
            7 -> {
                state.value = true
                return Unit
            }
            else -> {
                state.value = false
                return Unit
            }
        }
    }
}
