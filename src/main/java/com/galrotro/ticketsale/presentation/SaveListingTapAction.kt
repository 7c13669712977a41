/*
 * Returns a no-argument callback that dispatches UserAttemptedToSaveListing each time it is
 * invoked.
 */
package com.galrotro.ticketsale.presentation

internal fun SaveListingTapAction(
    dispatch: (TicketSaleMessage) -> Unit
): () -> Unit = {
    dispatch(TicketSaleMessage.UserTappedButton.UserAttemptedToSaveListing)
}
