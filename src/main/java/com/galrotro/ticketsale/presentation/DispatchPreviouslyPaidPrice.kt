/*
 * Callback that wraps a nullable price in UserChangedPreviouslyPaidPrice and dispatches it; null
 * is passed through unchanged.
 */
package com.galrotro.ticketsale.presentation

internal class DispatchPreviouslyPaidPrice(
    private val dispatch: (TicketSaleMessage) -> Unit,
) : (Int?) -> Unit {
    override operator fun invoke(integer: Int?) = dispatch(TicketSaleMessage.UserChangedPreviouslyPaidPrice(integer))
}
