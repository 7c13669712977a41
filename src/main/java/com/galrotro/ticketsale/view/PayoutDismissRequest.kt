/*
 * Dismiss callback that closes the payout menu by setting the shared isExpanded state to false.
 */
package com.galrotro.ticketsale.view

import androidx.compose.runtime.MutableState

internal class PayoutDismissRequest(
    private val isExpanded: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        isExpanded.value = false
    }
}
