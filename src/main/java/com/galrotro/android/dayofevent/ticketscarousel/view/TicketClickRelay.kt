/*
 * Forwards a ticket click to the view's ticketClickListener with the view's own ticket rather than
 * the argument it receives, and does nothing if no listener is set.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselItemView

internal class TicketClickRelay(
    private val view: TicketsCarouselItemView
) : ((EventTicket) -> Unit) {
    override fun invoke(it: EventTicket) {
        view.ticketClickListener?.invoke(view.ticket)
    }
}
