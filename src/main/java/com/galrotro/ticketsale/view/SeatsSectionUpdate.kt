package com.galrotro.ticketsale.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

import com.galrotro.ticketsale.presentation.TicketSaleSeatSelectionsProps

internal class SeatsSectionUpdate(private val composables: TicketSaleFormComposables, private val props: TicketSaleSeatSelectionsProps, private val changed: Int) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, ignored: Int) {
    // Composes SeatsSection again with the original flags plus bit 0, which forces this scope to
    // recompose.
    composables.SeatsSection(props, composer, RecomposeScopeImplKt.updateChangedFlags(changed or 0x00000001))
  }
}
