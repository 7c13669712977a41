/*
 * Returns a no-argument callback that dispatches the identity verification tap message on each
 * call.
 */
package com.galrotro.ticketsale.presentation

internal fun IdentityVerificationTapAction(
    dispatch: (TicketSaleMessage) -> Unit
): () -> Unit = {
    dispatch(TicketSaleMessage.UserTappedButton.UserStartedIdentityVerification)
}
