/*
 * Fixes both the ticket and its group when built, giving each ticket its own no-argument action
 * that passes them to onTicketClick. With a null listener the call does nothing.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup

internal class TicketClickCallback(
    private val listener: TicketsCarouselEpoxyTransformer.Listener?,
    private val eventTicket: EventTicket,
    private val ticketGroup: EventTicketGroup,
) : () -> Unit {
    override fun invoke() {
        listener?.onTicketClick(
            ticket = eventTicket,
            ticketGroup = ticketGroup,
        )
    }
}
