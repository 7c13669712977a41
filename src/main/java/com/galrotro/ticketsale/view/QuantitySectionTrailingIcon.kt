/*
 * Draws the dropdown's trailing arrow icon from the shared expanded flag, and because that flag is
 * Compose state, the icon recomposes when the menu opens or closes.
 */
package com.galrotro.ticketsale.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class QuantitySectionTrailingIcon(
    private val isExpandedState: MutableState<Boolean>
) : @Composable () -> Unit {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = isExpandedState.value)
    }
}
