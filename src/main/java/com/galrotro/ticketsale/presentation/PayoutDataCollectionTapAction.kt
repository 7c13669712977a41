/*
 * Returns a no-argument callback that dispatches the UserStartedPayoutDataCollection tap message
 * on every invocation.
 */
package com.galrotro.ticketsale.presentation

internal fun PayoutDataCollectionTapAction(
    dispatch: (TicketSaleMessage) -> Unit
): () -> Unit = {
    dispatch(TicketSaleMessage.UserTappedButton.UserStartedPayoutDataCollection)
}
