/*
 * Passes whichever ticket group the view supplies to the listener's onInfoClick, and does nothing
 * when no listener was given.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import com.galrotro.domain.common.model.tickets.EventTicketGroup

internal class TicketInfoClickHandler(
    private val listener: TicketsCarouselEpoxyTransformer.Listener?,
) : (EventTicketGroup) -> Unit {
    override fun invoke(ticketGroup: EventTicketGroup) {
        listener?.onInfoClick(
            ticketGroup = ticketGroup,
        )
    }
}
