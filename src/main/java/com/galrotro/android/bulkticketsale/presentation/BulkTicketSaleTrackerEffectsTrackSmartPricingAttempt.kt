/*
 * Sends the smart pricing attempt analytics action. It builds a string property map by hand and
 * passes it, with the action name, to the tracker taken from the attempt action's analytics
 * implementation; the prices are optional and are added only when present.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.listing.core.analytics.toTsmEnumSellSmartPricingUiOrigin
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.TsmEnumSellSmartPricingSmartPricingLever

internal suspend fun BulkTicketSaleTrackerEffects.trackSmartPricingAttempt(
    numberOfListings: Long,
    smartPricingLever: TsmEnumSellSmartPricingSmartPricingLever,
    args: BulkTicketSaleArgs,
    prices: SmartPricingAnalyticsPrices,
) {
    val uiOrigin = args.uiOrigin.toTsmEnumSellSmartPricingUiOrigin()
    val approximateOpeningPrice = prices.approximateOpeningPrice
    val marketPrice = prices.marketPrice
    // The action is tracked directly through the tracker behind the analytics implementation
    val actionTracker = (onSellSmartPricingAttemptAction as AnalyticsActionTrackerImpl).actionTracker
    // listOfNotNull drops the missing price pairs, so their keys are left out of the map rather
    // than sent as null; the toggle is always reported as on.
    val properties = listOfNotNull(
        "schema_version" to "1.0.9",
        "number_of_listings" to numberOfListings.toString(),
        "smart_pricing_lever" to smartPricingLever.serializedName,
        "smart_pricing_toggle" to "on",
        "ui_origin" to uiOrigin.serializedName,
        approximateOpeningPrice?.let { "approximate_opening_price" to it.toString() },
        marketPrice?.let { "market_price" to it.toString() },
    ).toMap()
    actionTracker.track(ArbitraryTrackerAction(properties, "sell:smart_pricing:attempt"))
}
