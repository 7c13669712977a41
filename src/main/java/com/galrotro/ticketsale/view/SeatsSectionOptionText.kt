/*
 * Draws the label of one seat-selection option with the same display text the field uses, and
 * shows it in bold when it equals the current selection.
 */
package com.galrotro.ticketsale.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.ticketsale.presentation.TicketSaleSeatSelectionsProps
import kotlinx.collections.immutable.ImmutableList

internal class SeatsSectionOptionText(private val props: TicketSaleSeatSelectionsProps, private val seatSelection: ImmutableList<String>) {
  @Composable
  operator fun RowScope.invoke() {
    // Requires Displayed props, because the cast throws otherwise.
    val displayed = props as TicketSaleSeatSelectionsProps.Displayed
    // List equality compares contents, so a separately built list with the same strings in the
    // same order still counts as the current selection.
    val isCurrent = displayed.currentSelection == seatSelection
    val ticketIdToSeatNumberMap = displayed.ticketIdToSeatNumberMap
    // The currently selected option is shown in bold.
    if (isCurrent) {
      DesignSystemText(
        text = TicketSaleFormComposables.getSeatSelectionDisplayText(seatSelection, ticketIdToSeatNumberMap),
        style = DesignSystemTypography.Style.Text2Strong,
      )
    } else {
      DesignSystemText(
        text = TicketSaleFormComposables.getSeatSelectionDisplayText(seatSelection, ticketIdToSeatNumberMap),
        style = DesignSystemTypography.Style.Text2,
      )
    }
  }
}
