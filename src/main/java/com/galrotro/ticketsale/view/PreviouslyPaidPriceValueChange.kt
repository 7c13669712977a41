/*
 * Accepts edits to the previously paid price field only when the text is all digits, and forwards
 * changed values.
 */
package com.galrotro.ticketsale.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.galrotro.ticketsale.presentation.TicketSalePreviouslyPaidPriceProps

internal class PreviouslyPaidPriceValueChange(
    private val props: TicketSalePreviouslyPaidPriceProps.Displayed,
    private val textFieldValue: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
    override operator fun invoke(value: TextFieldValue) {
        val filtered = value.text.filter { it.isDigit() }
        // Input with any non-digit, such as "12a", is dropped whole rather than stripped, so the
        // field keeps its prior value.
        if (value.text == filtered) {
            textFieldValue.value = value
            // Reports only when the text differs from the stored price; empty text sends null via
            // toIntOrNull, as does a digit string too large for Int.
            if (props.previouslyPaidPrice?.toString() != value.text) {
                props.onPreviouslyPaidPriceChanged(value.text.toIntOrNull())
            }
        }
    }
}
