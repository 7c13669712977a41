/*
 * Returns a callback that passes its Boolean argument to dispatch inside a Close navigation
 * message.
 */
package com.galrotro.ticketsale.presentation

internal fun NavigationCloseAction(
    dispatch: (TicketSaleMessage) -> Unit
): (Boolean) -> Unit = {
    dispatch(TicketSaleMessage.Navigation.Close(it))
}
