package com.galrotro.ticketsale.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.AndroidMenu_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt

import com.galrotro.ticketsale.presentation.TicketSaleSeatSelectionsProps

internal class SeatsSectionMenuContent(private val props: TicketSaleSeatSelectionsProps, private val isExpanded: MutableState<Boolean>) : (ColumnScope, Composer, Int) -> Unit {
  override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
    if ((changed and 0x00000051 != 0x00000010 || !composer.skipping)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-2018942156, changed, -1, "com.galrotro.ticketsale.view.TicketSaleFormComposables.SeatsSection.<anonymous>.<anonymous> (TicketSaleFormComposables.kt:298)")
      }
      // One item per available selection, in list order. An empty list gives an empty menu.
      for (seatSelection in ((props as TicketSaleSeatSelectionsProps.Displayed)).availableSelections) {
        // Clicking an item reports that selection and closes the menu. The label also gets this
        // option's list.
        AndroidMenu_androidKt.DropdownMenuItem(SeatsSectionSelectOption(props,
                seatSelection, isExpanded), null, false, null, null, ComposableLambdaKt.composableLambda(composer, -1352843954, SeatsSectionOptionText(props, seatSelection)), composer, 196608, 30)
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
