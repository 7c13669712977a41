package com.galrotro.ticketsale.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemTextKt
import com.galrotro.ticketsale.presentation.TicketSaleSeatSelectionsProps

import kotlinx.collections.immutable.ImmutableList

/**
 * Label for one seat option, drawn in bold when it matches the current selection.
 */
internal class SeatsSectionOptionText(private val props: TicketSaleSeatSelectionsProps, private val seatSelection: ImmutableList<String>) : (RowScope, Composer, Int) -> Unit {
  override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
    // Skips the body only when the changed bits show unchanged inputs and the composer allows
    // skipping.
    if ((changed and 0x00000051 != 0x00000010 || !composer.skipping)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1352843954, changed, -1, "com.galrotro.ticketsale.view.TicketSaleFormComposables.SeatsSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TicketSaleFormComposables.kt:305)")
      }
      // Requires props to be Displayed, otherwise the cast throws.
      val displayed = props as TicketSaleSeatSelectionsProps.Displayed
      // Lists are compared by content, so an equal list in a different instance still counts as
      // current.
      val isCurrent = displayed.currentSelection == seatSelection
      val ticketIdToSeatNumberMap = displayed.ticketIdToSeatNumberMap
      // The currently selected option is shown in bold.
      if (isCurrent) {
        // Each branch has its own group key, so switching between bold and regular swaps whole
        // groups instead of reusing slots.
        composer.startReplaceableGroup(-974728250)
        DesignSystemTextKt.DesignSystemText_Ai6VyTU(null, getSeatSelectionDisplayText(seatSelection, ticketIdToSeatNumberMap, composer), DesignSystemTypography.Style.Text2Strong, null, null, 0, false, 0, null, composer, 384, 505)
        composer.endReplaceableGroup()
      } else {
        composer.startReplaceableGroup(-974727773)
        DesignSystemTextKt.DesignSystemText_Ai6VyTU(null, getSeatSelectionDisplayText(seatSelection, ticketIdToSeatNumberMap, composer), DesignSystemTypography.Style.Text2, null, null, 0, false, 0, null, composer, 384, 505)
        composer.endReplaceableGroup()
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
