/*
 * Returns an effect that records the preferences page being shown, with page type PREFERENCES. The
 * message callback is unused.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.java.tracker.TsmEnumSellPageType
import kotlinx.coroutines.CoroutineScope

internal fun BulkTicketSaleTrackerEffects.trackPreferencesShown(): suspend CoroutineScope.((BulkTicketSaleMessage) -> Unit) -> Unit = {
    onSellShowAction.onSellShowAction(
        page_type = TsmEnumSellPageType.PREFERENCES
    )
}
