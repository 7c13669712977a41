/*
 * A retry callback that dispatches OnEventTicketsRefreshRetried each time it is invoked.
 */
package com.galrotro.eventtickets.presentation

internal class EventTicketsPresentationView121(
    private val dispatch: (EventTicketsPresentation.Message) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatch(EventTicketsPresentation.Message.OnEventTicketsRefreshRetried)
    }
}
