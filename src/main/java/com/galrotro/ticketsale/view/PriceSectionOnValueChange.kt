/*
 * Handles edits to the price field: it accepts only all-digit text, writes the accepted value into
 * the shared state, and reports the parsed price when it differs from the selected one.
 */
package com.galrotro.ticketsale.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.galrotro.ticketsale.presentation.TicketSalePriceProps

internal class PriceSectionOnValueChange(
    private val props: TicketSalePriceProps,
    private val textFieldValueState: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {

    override fun invoke(value: TextFieldValue) {
        val newText = value.annotatedString.text
        // The edit is kept only when sanitizing removes nothing, so "12a" becomes "12", fails the
        // check below, and the field keeps its old value.
        val sanitizedText = newText.filter { it.isDigit() }

        // Input containing anything other than digits is rejected
        if (value.annotatedString.text == sanitizedText) {
            textFieldValueState.value = value

            // Text that already matches the selected price, such as "45" against 45, skips the
            // callback, while "045" differs and reports 45.
            if (value.annotatedString.text != props.selectedPrice?.toString()) {
                // Empty text gives null from toIntOrNull, and so does a digit string too large for
                // Int.
                props.onSelectedPriceChanged(sanitizedText.toIntOrNull())
            }
        }
    }
}
