/*
 * Runs a no-argument action chosen by classId. Each branch reads or writes the shared state and
 * calls callback with a value of the type that branch casts it to.
 */
package com.galrotro.android.auth.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.galrotro.domain.common.model.PromptStyleType

class LoginStateAction(
    val classId: Int,
    val state: MutableState<*>,
    val callback: Function1<*, *>
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                val callback = callback as (String) -> Unit
                callback((state.value as TextFieldValue).text)
            }

            // This does the same as classId 0: it sends the field's current text.
            1, 2 -> {
                val callback = callback as (String) -> Unit
                callback((state.value as TextFieldValue).text)
            }

            3 -> {
                val callback = callback as (TextFieldValue) -> Unit
                // The callback receives an empty TextFieldValue first, and only then is state set
                // to true.
                callback(TextFieldValue())
                (state as MutableState<Any?>).value = true
            }

            4 -> {
                val callback = callback as (List<Any?>) -> Unit
                // Sends the keys mapped to true, in the map's iteration order. An empty map, or
                // one with no true values, sends an empty list.
                callback(
                    (state.value as Map<Any?, Boolean>).filterValues { it }.keys.toList()
                )
            }

            else -> {
                (callback as (PromptStyleType) -> Unit)(PromptStyleType.BANNER)
                (state as MutableState<Any?>).value = false
            }
        }
    }
}
