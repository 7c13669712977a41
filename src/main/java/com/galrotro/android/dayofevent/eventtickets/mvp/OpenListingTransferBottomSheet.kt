/*
 * View action that captures listing transfer data when built and opens the listing transfer bottom
 * sheet with it.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.domain.common.model.tickets.ListingTransferData

private class OpenListingTransferBottomSheet(val data: ListingTransferData) :
    Function1<EventTicketsView, Unit> {
    override fun invoke(view: EventTicketsView) {
        view.openListingTransferBottomSheet(data)
    }
}
