/*
 * No-argument callback that sends the LaunchEventScreen navigation message through the supplied
 * dispatch function.
 */
package com.galrotro.ticketsale.presentation

internal class DispatchLaunchEventScreen(
    private val dispatch: (TicketSaleMessage) -> Unit,
) : () -> Unit {
    override operator fun invoke() = dispatch(TicketSaleMessage.Navigation.LaunchEventScreen)
}
