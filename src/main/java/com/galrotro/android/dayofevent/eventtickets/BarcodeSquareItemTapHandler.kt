/*
 * Forwards a tap on a square ticket card to the factory listener's onItemTapped, passing the
 * possibly null ticket and its group.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup

internal class BarcodeSquareItemTapHandler(
    private val factory: EventTicketsEpoxyModelFactory
) : (EventTicket?, EventTicketGroup) -> Unit {
    override fun invoke(ticket: EventTicket?, group: EventTicketGroup) {
        factory.listener.onItemTapped(ticket, group)
    }
}
