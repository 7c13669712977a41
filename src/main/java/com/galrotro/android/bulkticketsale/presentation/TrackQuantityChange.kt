package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.java.tracker.TsmEnumSellPreferencePageType

/**
 * Quantity changes report under the QUANTITY page with only the quantity filled in.
 */
internal fun BulkTicketSaleTrackerEffects.trackQuantityChange(quantity: Int) {
    this.onSellPreferenceInteractAction.onSellPreferenceInteractAction(
        page_type = TsmEnumSellPreferencePageType.QUANTITY,
        seats = null,
        quantity = quantity.toLong(),
    )
}
