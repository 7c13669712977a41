/*
 * Handles the square card's ticket icon click by calling the factory listener's openTicket. Unlike
 * the tap handlers, the ticket here is non-null.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup

internal class BarcodeSquareTicketOpenHandler(
    private val factory: EventTicketsEpoxyModelFactory
) : (EventTicket, EventTicketGroup) -> Unit {
    override fun invoke(ticket: EventTicket, group: EventTicketGroup) {
        factory.listener.openTicket(ticket, group)
    }
}
