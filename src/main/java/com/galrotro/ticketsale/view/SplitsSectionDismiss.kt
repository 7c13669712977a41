/*
 * Closes the split-option dropdown by setting its shared expanded state to false.
 */
package com.galrotro.ticketsale.view

import androidx.compose.runtime.MutableState

internal class SplitsSectionDismiss(private val isExpanded: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    isExpanded.value = false
  }
}
