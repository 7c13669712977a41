/*
 * Closes the quantity dropdown by setting the shared expanded flag to false.
 */
package com.galrotro.ticketsale.view

import androidx.compose.runtime.MutableState

internal class QuantitySectionDismissMenu(
    private val isExpandedState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        isExpandedState.value = false
    }
}
