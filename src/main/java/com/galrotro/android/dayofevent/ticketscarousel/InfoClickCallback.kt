/*
 * Fixes a ticket group up front so the info click can be a no-argument action; a null listener
 * makes it a no-op.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import com.galrotro.domain.common.model.tickets.EventTicketGroup

internal class InfoClickCallback(
    private val listener: TicketsCarouselEpoxyTransformer.Listener?,
    private val ticketGroup: EventTicketGroup,
) : () -> Unit {
    override fun invoke() {
        listener?.onInfoClick(
            ticketGroup = ticketGroup,
        )
    }
}
