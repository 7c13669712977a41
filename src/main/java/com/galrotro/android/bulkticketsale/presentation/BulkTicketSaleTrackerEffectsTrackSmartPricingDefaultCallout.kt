/*
 * Sends the smart pricing default callout action for one event. It builds the string properties by
 * hand and tracks them through the actionTracker of the callout action's analytics implementation.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.listing.core.analytics.toTsmEnumSellSmartPricingUiOrigin
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction

internal suspend fun BulkTicketSaleTrackerEffects.trackSmartPricingDefaultCallout(
    eventId: Long,
    args: BulkTicketSaleArgs,
    prices: SmartPricingAnalyticsPrices,
) {
    val uiOrigin = args.uiOrigin.toTsmEnumSellSmartPricingUiOrigin()
    val approximateOpeningPrice = prices.approximateOpeningPrice
    val marketPrice = prices.marketPrice
    // The action is tracked directly through the tracker behind the analytics implementation
    val actionTracker = (onSellSmartPricingDefaultCalloutAction as AnalyticsActionTrackerImpl).actionTracker
    // Each value is stored in its toString form; a null opening or market price leaves its key out
    // entirely.
    val properties = listOfNotNull(
        "schema_version" to "1.0.3",
        "event_id" to eventId.toString(),
        "ui_origin" to uiOrigin.serializedName,
        approximateOpeningPrice?.let { "approximate_opening_price" to it.toString() },
        marketPrice?.let { "market_price" to it.toString() },
    ).toMap()
    actionTracker.track(ArbitraryTrackerAction(properties, "sell:smart_pricing:default_callout"))
}
