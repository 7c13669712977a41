/*
 * Implements a no-argument callback that branches on id. Each branch passes a value to function
 * and, in the first two branches, also writes a Boolean into state.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.galrotro.domain.common.model.PromptStyleType

class EventTicketsListingTransferComposablesLambda12(
    private val id: Byte,
    private val state: MutableState<Any?>,
    private val function: (Any?) -> Unit,
) : () -> Unit {

    override fun invoke() {
        when (id.toInt()) {
            0 -> {
                function(PromptStyleType.BANNER)
                state.value = false
            }
            1 -> {
                function(TextFieldValue())
                state.value = true
            }
            else -> {
                // For any id other than 0 or 1, state must hold a Map whose values are Booleans.
                // It forwards the keys mapped to true, in the map's iteration order.
                val map = state.value as Map<*, *>
                val selected = LinkedHashMap<Any?, Any?>()
                for ((key, value) in map) {
                    if (value as Boolean) {
                        selected[key] = value
                    }
                }
                function(selected.keys.toList())
            }
        }
    }
}
