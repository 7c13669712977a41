/*
 * View action that holds a list of ticket groups and opens the PDF bottom sheet with them when
 * invoked.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.domain.common.model.tickets.EventTicketGroup

private class OpenPdfBottomSheet(
    private val ticketGroups: List<EventTicketGroup>
) : Function1<EventTicketsView, Unit> {
    override fun invoke(view: EventTicketsView) {
        view.openPdfBottomSheet(ticketGroups)
    }
}
