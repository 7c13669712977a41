/*
 * Returns a callback that dispatches each quantity wrapped in UserChangedQuantity, with no range
 * check.
 */
package com.galrotro.ticketsale.presentation

internal fun QuantityChangeAction(
    dispatch: (TicketSaleMessage) -> Unit
): (Int) -> Unit = {
    dispatch(TicketSaleMessage.UserChangedQuantity(it))
}
