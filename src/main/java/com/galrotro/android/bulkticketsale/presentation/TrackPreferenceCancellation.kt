/*
 * Returns an effect that reports the user leaving a sell-preference page through
 * onSellPreferenceInteractAction.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.java.tracker.TsmEnumSellPreferenceItemType
import com.galrotro.java.tracker.TsmEnumSellPreferencePageType
import kotlinx.coroutines.CoroutineScope

/**
 * pageType is sent unchanged as page_type, and it also picks the item type.
 */
internal fun BulkTicketSaleTrackerEffects.trackPreferenceCancellation(
    pageType: TsmEnumSellPreferencePageType
): suspend CoroutineScope.((BulkTicketSaleMessage) -> Unit) -> Unit = {
    onSellPreferenceInteractAction.onSellPreferenceInteractAction(
        item_type = when (pageType) {
            // Only three pages have an exit item. For example, SPLITS sends EXIT_SPLITS, while any
            // other page sends a null item_type.
            TsmEnumSellPreferencePageType.QUANTITY -> TsmEnumSellPreferenceItemType.EXIT_QUANTITY
            TsmEnumSellPreferencePageType.SPLITS -> TsmEnumSellPreferenceItemType.EXIT_SPLITS
            TsmEnumSellPreferencePageType.UPDATE_PAYOUT_METHOD -> TsmEnumSellPreferenceItemType.EXIT_PAYOUT
            else -> null
        },
        page_type = pageType
    )
}
