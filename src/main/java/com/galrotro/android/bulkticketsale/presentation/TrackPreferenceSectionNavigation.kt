/*
 * Returns an effect that records a click on a preferences item through onSellItemClickAction.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmEnumSellItemPageType
import kotlinx.coroutines.CoroutineScope

/**
 * The caller picks the item type, and page_type is always PREFERENCES.
 */
internal fun BulkTicketSaleTrackerEffects.trackPreferenceSectionNavigation(
    itemType: TsmEnumSellItemItemType
): suspend CoroutineScope.((BulkTicketSaleMessage) -> Unit) -> Unit = {
    onSellItemClickAction.onSellItemClickAction(
        item_type = itemType,
        page_type = TsmEnumSellItemPageType.PREFERENCES
    )
}
