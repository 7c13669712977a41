/*
 * Copies each requested expanded value straight into the shared isExpanded state.
 */
package com.galrotro.ticketsale.view

import androidx.compose.runtime.MutableState

private class PayoutExpandedChange(
    private val isExpanded: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override operator fun invoke(value: Boolean) {
        isExpanded.value = value
    }
}
