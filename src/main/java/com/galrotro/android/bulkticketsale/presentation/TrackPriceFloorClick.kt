/*
 * Builds the analytics effect for a click on the sell price floor: running the returned lambda
 * sends a sell:price_floor:click action with schema version 1.0.4, the mapped UI origin and the
 * event id through the actionTracker behind onSellPriceFloorClickAction.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.contract.UiOrigin
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.TsmEnumSellPriceFloorUiOrigin

import kotlinx.coroutines.CoroutineScope

internal fun BulkTicketSaleTrackerEffects.trackPriceFloorClick(
    args: BulkTicketSaleArgs,
    eventId: Long,
): suspend CoroutineScope.((BulkTicketSaleMessage) -> Unit) -> Unit = {
    val uiOrigin = when (args.uiOrigin) {
        // The when is exhaustive over UiOrigin, so a new origin value needs a branch here and in
        // the other price trackers.
        UiOrigin.EVENT_TICKET -> TsmEnumSellPriceFloorUiOrigin.EVENT_TICKET
        UiOrigin.MY_TICKETS -> TsmEnumSellPriceFloorUiOrigin.MY_TICKETS
    }
    val properties = arrayOf<Pair<String, String>?>(
        "schema_version" to "1.0.4",
        "ui_origin" to uiOrigin.serializedName,
        "event_id" to eventId.toString(),
    ).filterNotNull().toMap()
    (onSellPriceFloorClickAction as AnalyticsActionTrackerImpl).actionTracker
        .track(ArbitraryTrackerAction(properties, "sell:price_floor:click"))
}
