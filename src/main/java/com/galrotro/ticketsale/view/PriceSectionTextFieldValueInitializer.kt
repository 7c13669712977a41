/*
 * Builds the starting mutable text-field state for the selected price from an optional string, as
 * a factory that yields a fresh state on each call.
 */
package com.galrotro.ticketsale.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

private class PriceSectionTextFieldValueInitializer(
    private val selectedPriceText: String?,
) : () -> MutableState<TextFieldValue> {

    override fun invoke(): MutableState<TextFieldValue> {
        return mutableStateOf(
            TextFieldValue(
                text = selectedPriceText ?: "",
                selection = TextRange(selectedPriceText?.length ?: 0)
            )
        )
    }
}
