/*
 * No-argument callback that forwards the LoadPrelistInfo message to the supplied dispatch
 * function.
 */
package com.galrotro.ticketsale.presentation

internal class DispatchLoadPrelistInfo(
    private val dispatch: (TicketSaleMessage) -> Unit,
) : () -> Unit {
    override operator fun invoke() = dispatch(TicketSaleMessage.LoadPrelistInfo)
}
