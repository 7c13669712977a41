/*
 * Sends the smart pricing interact action with the toggle state passed in. It uses the same
 * hand-built property map and direct tracker call as the attempt and default callout actions.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.listing.core.analytics.toTsmEnumSellSmartPricingUiOrigin
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.TsmEnumSellSmartPricingSmartPricingToggle

internal suspend fun BulkTicketSaleTrackerEffects.trackSmartPricingInteract(
    smartPricingToggle: TsmEnumSellSmartPricingSmartPricingToggle,
    args: BulkTicketSaleArgs,
    prices: SmartPricingAnalyticsPrices,
) {
    val uiOrigin = args.uiOrigin.toTsmEnumSellSmartPricingUiOrigin()
    val approximateOpeningPrice = prices.approximateOpeningPrice
    val marketPrice = prices.marketPrice
    // The action is tracked directly through the tracker behind the analytics implementation
    val actionTracker = (onSellSmartPricingInteractAction as AnalyticsActionTrackerImpl).actionTracker
    // The toggle goes out as its serializedName, and absent prices are dropped by listOfNotNull,
    // so the map holds three to five keys.
    val properties = listOfNotNull(
        "schema_version" to "1.0.10",
        "smart_pricing_toggle" to smartPricingToggle.serializedName,
        "ui_origin" to uiOrigin.serializedName,
        approximateOpeningPrice?.let { "approximate_opening_price" to it.toString() },
        marketPrice?.let { "market_price" to it.toString() },
    ).toMap()
    actionTracker.track(ArbitraryTrackerAction(properties, "sell:smart_pricing:interact"))
}
