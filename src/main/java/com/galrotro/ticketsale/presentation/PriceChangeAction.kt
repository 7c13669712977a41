/*
 * Returns a callback that wraps a nullable Int price in UserChangedPrice and passes null through
 * as is.
 */
package com.galrotro.ticketsale.presentation

internal fun PriceChangeAction(
    dispatch: (TicketSaleMessage) -> Unit
): (Int?) -> Unit = {
    dispatch(TicketSaleMessage.UserChangedPrice(it))
}
