package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.domain.common.model.tickets.EventTicketContent

/**
 * Captures the ticket groups when built; the view receives that same list.
 */
private class OpenPdfBottomSheet(
    private val ticketGroups: List<EventTicketContent.TicketGroup>
) : Function1<EventTicketsView, Unit> {
    override fun invoke(view: EventTicketsView) {
        view.openPdfBottomSheet(ticketGroups)
    }
}
