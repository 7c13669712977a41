/*
 * Callback that sends the Back navigation message through the supplied dispatch function.
 */
package com.galrotro.ticketsale.presentation

internal class DispatchBack(
    private val dispatch: (TicketSaleMessage) -> Unit,
) : () -> Unit {
    override operator fun invoke() = dispatch(TicketSaleMessage.Navigation.Back)
}
