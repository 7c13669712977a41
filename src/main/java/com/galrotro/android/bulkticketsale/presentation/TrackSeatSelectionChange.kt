package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.java.tracker.TsmEnumSellPreferencePageType

/**
 * Uses the same QUANTITY page as a plain quantity change and adds the seat description, which may
 * be null.
 */
internal fun BulkTicketSaleTrackerEffects.trackSeatSelectionChange(
    quantity: Int,
    seatSelectionDescription: String?,
) {
    this.onSellPreferenceInteractAction.onSellPreferenceInteractAction(
        pageNumber = null,
        pageView = null,
        pageSectionsViewed = null,
        pageReferrer = null,
        pageUrl = null,
        interactPayload = null,
        title = null,
        pageName = TsmEnumSellPreferencePageType.QUANTITY,
        obstructedViewChecked = null,
        seatSelectionDescription = seatSelectionDescription,
        quantityListed = quantity.toLong(),
        payoutMethod = null,
    )
}
