/*
 * Builds one dropdown item for each available seat selection. SeatsSectionOptionText draws each
 * item's label, and SeatsSectionSelectOption handles its click.
 */
package com.galrotro.ticketsale.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galrotro.ticketsale.presentation.TicketSaleSeatSelectionsProps

internal class SeatsSectionMenuContent(private val props: TicketSaleSeatSelectionsProps, private val isExpanded: MutableState<Boolean>) {
  @Composable
  operator fun ColumnScope.invoke() {
    // The cast throws unless props are Displayed, which is the only case in which SeatsSectionBox
    // composes this menu.
    for (seatSelection in ((props as TicketSaleSeatSelectionsProps.Displayed)).availableSelections) {
      DropdownMenuItem(
        onClick = SeatsSectionSelectOption(props, seatSelection, isExpanded),
        content = { with(SeatsSectionOptionText(props, seatSelection)) { invoke() } },
      )
    }
  }
}
