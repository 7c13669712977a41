/*
 * Fixes the ticket group up front and takes the clicked ticket as its argument, passing both to
 * onTicketClick. A null listener makes each call a no-op.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup

internal class TicketClickHandler(
    private val listener: TicketsCarouselEpoxyTransformer.Listener?,
    private val ticketGroup: EventTicketGroup,
) : (EventTicket) -> Unit {
    override fun invoke(ticket: EventTicket) {
        listener?.onTicketClick(
            ticket = ticket,
            ticketGroup = ticketGroup,
        )
    }
}
