package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.java.tracker.TsmEnumSellPreferencePageType

/**
 * Quantity changes report under the QUANTITY page with only quantityListed filled in.
 */
internal fun BulkTicketSaleTrackerEffects.trackQuantityChange(quantity: Int) {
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
        seatSelectionDescription = null,
        quantityListed = quantity.toLong(),
        payoutMethod = null,
    )
}
