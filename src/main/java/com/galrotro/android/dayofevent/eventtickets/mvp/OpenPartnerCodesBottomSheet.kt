/*
 * View action that holds one listing and, when run against a view, opens the partner codes bottom
 * sheet for it.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.domain.common.model.tickets.EventTicketListings

private class OpenPartnerCodesBottomSheet(val listing: EventTicketListings.Listing) :
    Function1<EventTicketsView, Unit> {
    override fun invoke(view: EventTicketsView) {
        view.openPartnerCodesBottomSheet(listing)
    }
}
