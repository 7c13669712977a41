/*
 * Reports a seat selection change under the QUANTITY preference page, sending the seat
 * description, which may be null, along with the quantity.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.java.tracker.TsmEnumSellPreferencePageType

internal fun BulkTicketSaleTrackerEffects.trackSeatSelectionChange(
    quantity: Int,
    seatSelectionDescription: String?,
) {
    this.onSellPreferenceInteractAction.onSellPreferenceInteractAction(
        page_type = TsmEnumSellPreferencePageType.QUANTITY,
        seats = seatSelectionDescription,
        quantity = quantity.toLong(),
    )
}
