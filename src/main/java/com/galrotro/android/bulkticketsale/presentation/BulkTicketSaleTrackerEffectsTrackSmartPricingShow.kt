/*
 * Builds a deferred analytics effect for showing smart pricing, sent through
 * onSellSmartPricingShowAction as sell:smart_pricing:show. It uses schema version 3.0.4 rather
 * than the 1.0.8 of the lever and submit events.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.listing.core.analytics.toTsmEnumSellSmartPricingUiOrigin
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import kotlinx.coroutines.CoroutineScope

/**
 * The origin is always present, and each price is included only when non-null, so with both prices
 * null the map holds just schema_version and ui_origin.
 */
internal fun BulkTicketSaleTrackerEffects.trackSmartPricingShow(
    args: BulkTicketSaleArgs,
    prices: SmartPricingAnalyticsPrices,
): suspend CoroutineScope.((BulkTicketSaleMessage) -> Unit) -> Unit = {
    (onSellSmartPricingShowAction as AnalyticsActionTrackerImpl).actionTracker.track(
        ArbitraryTrackerAction(
            arrayOf(
                "schema_version" to "3.0.4",
                args.uiOrigin.toTsmEnumSellSmartPricingUiOrigin().let { "ui_origin" to it.serializedName },
                prices.approximateOpeningPrice?.let { "approximate_opening_price" to it.toString() },
                prices.marketPrice?.let { "market_price" to it.toString() },
            ).filterNotNull().toMap(),
            "sell:smart_pricing:show",
        )
    )
}
