/*
 * Supplies the split field's trailing icon as a composable lambda that reads the shared expanded
 * state, so the standard dropdown arrow flips whenever the menu opens or closes.
 */
package com.galrotro.ticketsale.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class SplitsSectionTrailingIcon(private val isExpanded: MutableState<Boolean>) : @Composable () -> Unit {
  @OptIn(ExperimentalMaterialApi::class)
  @Composable
  override fun invoke() {
    ExposedDropdownMenuDefaults.TrailingIcon(expanded = isExpanded.value)
  }
}
