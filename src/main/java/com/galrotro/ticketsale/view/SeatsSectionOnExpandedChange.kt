/*
 * Stores the expanded flag that the dropdown box requests in the shared seat-menu state.
 */
package com.galrotro.ticketsale.view

import androidx.compose.runtime.MutableState

internal class SeatsSectionOnExpandedChange(private val isExpanded: MutableState<Boolean>) : (Boolean) -> Unit {
  override fun invoke(expanded: Boolean) {
    isExpanded.value = expanded
  }
}
