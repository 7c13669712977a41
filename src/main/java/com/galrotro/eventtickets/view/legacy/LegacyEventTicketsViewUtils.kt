package com.galrotro.eventtickets.view.legacy

import com.galrotro.android.dayofevent.eventtickets.view.ListingTransferViewState
import com.galrotro.eventtickets.view.legacy.transfersell.EventTicketsTransferSellController
import com.galrotro.eventtickets.view.legacy.transfersell.EventTicketsTransferSellPendingCancel

/**
 * A listing missing from pendingCancels is NONE, a recorded pending cancel is PENDING_CANCEL, any
 * other entry is ERROR.
 */
internal fun EventTicketsTransferSellController.Model.viewStateFor(listingId: String): ListingTransferViewState =
    when (pendingCancels[listingId]) {
        null -> ListingTransferViewState.NONE
        is EventTicketsTransferSellPendingCancel -> ListingTransferViewState.PENDING_CANCEL
        else -> ListingTransferViewState.ERROR
    }
