/*
 * Returns a callback that converts the seat list with toImmutableList before dispatching
 * UserChangedSeatSelection, so the message carries an ImmutableList whatever List type the caller
 * passes.
 */
package com.galrotro.ticketsale.presentation

import kotlinx.collections.immutable.toImmutableList

internal fun SeatSelectionChangeAction(
    dispatch: (TicketSaleMessage) -> Unit
): (List<SeatId>) -> Unit = {
    dispatch(TicketSaleMessage.UserChangedSeatSelection(it.toImmutableList()))
}
