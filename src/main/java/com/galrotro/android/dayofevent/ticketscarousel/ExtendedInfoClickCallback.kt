/*
 * Turns the optional listener into a one-argument action that passes the clicked ticket group to
 * onInfoClick; with a null listener it does nothing.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import com.galrotro.domain.common.model.tickets.EventTicketGroup

internal class ExtendedInfoClickCallback(
    private val listener: TicketsCarouselEpoxyTransformer.Listener?,
) : (EventTicketGroup) -> Unit {
    override fun invoke(ticketGroup: EventTicketGroup) {
        listener?.onInfoClick(
            ticketGroup = ticketGroup,
        )
    }
}
