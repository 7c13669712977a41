/*
 * Copies the expanded or collapsed value it is given into the shared dropdown flag.
 */
package com.galrotro.ticketsale.view

import androidx.compose.runtime.MutableState

private class QuantitySectionExpandedChanged(
    private val isExpandedState: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(expanded: Boolean) {
        isExpandedState.value = expanded
    }
}
