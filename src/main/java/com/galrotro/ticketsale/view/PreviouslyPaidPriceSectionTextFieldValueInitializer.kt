/*
 * Builds the starting mutable text-field state for the previously paid price from an optional
 * string, as a factory that yields a fresh state on each call.
 */
package com.galrotro.ticketsale.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

private class PreviouslyPaidPriceSectionTextFieldValueInitializer(
    private val previouslyPaidPriceText: String?
) : () -> MutableState<TextFieldValue> {

    override fun invoke(): MutableState<TextFieldValue> {
        return mutableStateOf(
            TextFieldValue(
                text = previouslyPaidPriceText ?: "",
                selection = TextRange(previouslyPaidPriceText?.length ?: 0)
            )
        )
    }
}
