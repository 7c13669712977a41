/*
 * Writes the argument into a captured MutableState. Id 0 stores it as a Boolean. Any other id
 * unwraps an arrow Option and stores the contained AccessCodeError, or null when the Option is
 * empty.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.MutableState
import arrow.core.Option
import com.galrotro.android.listings.core.AccessCodeError

class `EventComposablesKt$$ExternalSyntheticLambda42` : Function1<Any?, Any?> {
    @JvmField
    val `$r8$classId`: Byte

    @JvmField
    val `f$0`: MutableState<Any?>

    constructor(state: MutableState<Any?>, classId: Byte) {
        `$r8$classId` = classId
        `f$0` = state
    }

    override fun invoke(arg: Any?): Any? {
        val state = `f$0`
        when (`$r8$classId`.toInt()) {
            0 -> {
                val present = arg as Boolean
                state.value = present
                return Unit
            }
            else -> {
                // This cast fails if the Option holds anything other than an AccessCodeError.
                state.value = (arg as Option<*>).orNull() as AccessCodeError?
                return Unit
            }
        }
    }
}
