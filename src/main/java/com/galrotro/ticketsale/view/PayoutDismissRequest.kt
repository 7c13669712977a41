package com.galrotro.ticketsale.view

import androidx.compose.runtime.MutableState

private class PayoutDismissRequest(
    private val isExpanded: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        // Closes the menu without touching the current selection.
        isExpanded.value = false
    }
}
