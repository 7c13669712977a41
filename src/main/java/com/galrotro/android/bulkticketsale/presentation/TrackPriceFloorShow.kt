/*
 * Builds the effect for the price floor being shown. It sends sell:price_floor:show with schema
 * version 1.0.4, the mapped UI origin and the event id via onSellPriceFloorShowAction.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.contract.UiOrigin
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.TsmEnumSellPriceFloorUiOrigin

import kotlinx.coroutines.CoroutineScope

/**
 * Calling this tracks nothing yet; the event fires only when the caller runs the returned suspend
 * lambda inside a coroutine scope.
 */
internal fun BulkTicketSaleTrackerEffects.trackPriceFloorShow(
    args: BulkTicketSaleArgs,
    eventId: Long,
): suspend CoroutineScope.((BulkTicketSaleMessage) -> Unit) -> Unit = {
    val uiOrigin = when (args.uiOrigin) {
        UiOrigin.EVENT_TICKET -> TsmEnumSellPriceFloorUiOrigin.EVENT_TICKET
        UiOrigin.MY_TICKETS -> TsmEnumSellPriceFloorUiOrigin.MY_TICKETS
    }
    val properties = arrayOf<Pair<String, String>?>(
        "schema_version" to "1.0.4",
        "ui_origin" to uiOrigin.serializedName,
        "event_id" to eventId.toString(),
    ).filterNotNull().toMap()
    (onSellPriceFloorShowAction as AnalyticsActionTrackerImpl).actionTracker
        .track(ArbitraryTrackerAction(properties, "sell:price_floor:show"))
}
