package com.galrotro.ticketsale.presentation

import kotlinx.collections.immutable.ImmutableList

/**
 * The list is forwarded whole to UserChangedSeatSelection, including empty lists.
 */
internal fun SeatSelectionChangeAction(
    dispatch: (TicketSaleMessage) -> Unit
): (ImmutableList<GeneralTicketInfoUiModel.AvailableSeatUiModel>) -> Unit = {
    dispatch(TicketSaleMessage.UserChangedSeatSelection(it))
}
