/*
 * Returns a no-argument callback that dispatches PartiesConfirmationDismissed each time it is
 * invoked.
 */
package com.galrotro.ticketsale.presentation

internal fun PartiesConfirmationDismissedAction(
    dispatch: (TicketSaleMessage) -> Unit
): () -> Unit = {
    dispatch(TicketSaleMessage.PartiesConfirmationDismissed)
}
