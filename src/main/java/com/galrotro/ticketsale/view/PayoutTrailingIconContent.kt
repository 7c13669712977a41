/*
 * Trailing icon for the payout field: draws the standard exposed-dropdown arrow, reading
 * isExpanded so the icon recomposes and turns when the menu opens or closes.
 */
package com.galrotro.ticketsale.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class PayoutTrailingIconContent(
    private val isExpanded: MutableState<Boolean>,
) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override operator fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = isExpanded.value)
    }
}
