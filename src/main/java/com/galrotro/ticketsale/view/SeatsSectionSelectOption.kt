/*
 * On a seat-option click, passes the selection to the Displayed props' callback, then closes the
 * menu through the shared expanded state. Props of any other type make the cast throw.
 */
package com.galrotro.ticketsale.view

import androidx.compose.runtime.MutableState

import com.galrotro.ticketsale.presentation.TicketSaleSeatSelectionsProps

import kotlinx.collections.immutable.ImmutableList

internal class SeatsSectionSelectOption(private val props: TicketSaleSeatSelectionsProps, private val seatSelection: ImmutableList<String>, private val isExpanded: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    ((props as TicketSaleSeatSelectionsProps.Displayed)).onSeatSelectionChanged(seatSelection)
    isExpanded.value = false
  }
}
