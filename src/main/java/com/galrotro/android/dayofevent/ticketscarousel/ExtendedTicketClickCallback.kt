/*
 * Fixes the ticket group when the object is built, so the view supplies only the clicked ticket.
 * Both are passed to onTicketClick, and nothing happens when the listener is null.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup

internal class ExtendedTicketClickCallback(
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
