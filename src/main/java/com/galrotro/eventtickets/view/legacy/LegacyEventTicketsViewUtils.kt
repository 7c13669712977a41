package com.galrotro.eventtickets.view.legacy

import com.galrotro.android.dayofevent.eventtickets.view.ListingTransferViewState
import com.galrotro.eventtickets.view.legacy.transfersell.EventTicketsTransferSellController

/**
 * A listing missing from pendingCancels is NONE, PENDING is PENDING_CANCEL, any other state is
 * ERROR.
 */
internal fun EventTicketsTransferSellController.Model.viewStateFor(listingId: String): ListingTransferViewState =
    when (pendingCancels[listingId]) {
        null -> ListingTransferViewState.NONE
        EventTicketsTransferSellController.State.PENDING -> ListingTransferViewState.PENDING_CANCEL
        else -> ListingTransferViewState.ERROR
    }
