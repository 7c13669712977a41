/*
 * Sends the analytics event for the smart pricing takeover being shown. It is built like the click
 * event but has no item type: invoke reads the launch origin and optional prices, builds the
 * property map and tracks it under a fixed event name.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.listing.core.analytics.toTsmEnumSellSmartPricingUiOrigin
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import kotlinx.coroutines.CoroutineScope

internal class SmartPricingTakeoverShowTrackingLambda(
    private val effects: BulkTicketSaleTrackerEffects,
    private val args: BulkTicketSaleArgs,
    private val prices: SmartPricingAnalyticsPrices,
) : suspend (CoroutineScope, (BulkTicketSaleMessage) -> Unit) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
        msg: (BulkTicketSaleMessage) -> Unit,
    ) {
        val uiOrigin = args.uiOrigin.toTsmEnumSellSmartPricingUiOrigin()
        val approximateOpeningPrice = prices.approximateOpeningPrice
        val marketPrice = prices.marketPrice
        // Throws ClassCastException if the show effect is not an AnalyticsActionTrackerImpl.
        val actionTracker = (effects.onSellSmartPricingTakeoverShowAction as AnalyticsActionTrackerImpl).actionTracker
        // Optional prices are left out of the event when absent
        val properties = arrayOf(
            "schema_version" to "1.0.8",
            "ui_origin" to uiOrigin.serializedName,
            approximateOpeningPrice?.let { "approximate_opening_price" to it.toString() },
            marketPrice?.let { "market_price" to it.toString() },
        ).filterNotNull().toMap()
        // When both prices are null, only schema_version and ui_origin are sent.
        actionTracker.track(ArbitraryTrackerAction(properties, "sell:smart_pricing:takeover_show"))
    }
}
