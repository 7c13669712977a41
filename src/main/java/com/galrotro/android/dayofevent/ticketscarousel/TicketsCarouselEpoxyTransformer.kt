/*
 * Declares the click contract that the carousel's callback classes pass events to, plus an
 * extension that maps a list which may be null.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup

public object TicketsCarouselEpoxyTransformer {

    /**
     * A null receiver gives emptyList() rather than null, so callers need no null check; a
     * non-null list is mapped element by element in order.
     */
    public fun <I, O> List<I>?.mapToListOrEmpty(transform: (I) -> O): List<O> = if (this != null) {
        map(transform)
    } else {
        emptyList()
    }

    public interface Listener {
        public fun onTicketClick(ticket: EventTicket, ticketGroup: EventTicketGroup)
        public fun onInfoClick(ticketGroup: EventTicketGroup)
        public fun onClickAvailableOffline()
    }
}
