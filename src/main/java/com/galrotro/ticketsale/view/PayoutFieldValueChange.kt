/*
 * Ignores every edit to the read-only payout field, whose text comes from props.
 */
package com.galrotro.ticketsale.view

import androidx.compose.ui.text.input.TextFieldValue

internal object PayoutFieldValueChange : (TextFieldValue) -> Unit {
    override operator fun invoke(value: TextFieldValue) {
        // No-op since readOnly = true
    }
}
