package com.galrotro.ticketsale.view

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Holds no state, so one object serves every quantity field.
 */
internal object QuantitySectionIgnoreValueChange : (TextFieldValue) -> Unit {

    override fun invoke(value: TextFieldValue) {
        // The quantity field is read-only; edits are ignored
    }
}
