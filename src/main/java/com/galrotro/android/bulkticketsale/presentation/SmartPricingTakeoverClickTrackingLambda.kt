/*
 * Sends the analytics event for a click on the smart pricing takeover. The constructor captures
 * the tracker effects, launch arguments, prices and item type. invoke turns them into a
 * string-keyed property map and hands it to the underlying action tracker under a fixed event
 * name.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.listing.core.analytics.toTsmEnumSellSmartPricingUiOrigin
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.TsmEnumSellSmartPricingItemType
import kotlinx.coroutines.CoroutineScope

internal class SmartPricingTakeoverClickTrackingLambda(
    private val effects: BulkTicketSaleTrackerEffects,
    private val args: BulkTicketSaleArgs,
    private val prices: SmartPricingAnalyticsPrices,
    private val itemType: TsmEnumSellSmartPricingItemType,
) : suspend (CoroutineScope, (BulkTicketSaleMessage) -> Unit) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
        msg: (BulkTicketSaleMessage) -> Unit,
    ) {
        val uiOrigin = args.uiOrigin.toTsmEnumSellSmartPricingUiOrigin()
        val approximateOpeningPrice = prices.approximateOpeningPrice
        val marketPrice = prices.marketPrice
        // The cast requires the click effect to be an AnalyticsActionTrackerImpl; any other
        // implementation throws ClassCastException before anything is tracked.
        val actionTracker = (effects.onSellSmartPricingTakeoverClickAction as AnalyticsActionTrackerImpl).actionTracker
        // Optional prices are left out of the event when absent
        val properties = arrayOf(
            "schema_version" to "1.0.8",
            "item_type" to itemType.serializedName,
            "ui_origin" to uiOrigin.serializedName,
            approximateOpeningPrice?.let { "approximate_opening_price" to it.toString() },
            marketPrice?.let { "market_price" to it.toString() },
        ).filterNotNull().toMap()
        // With an opening price of 120 and no market price, the map holds four keys:
        // schema_version, item_type, ui_origin and approximate_opening_price.
        actionTracker.track(ArbitraryTrackerAction(properties, "sell:smart_pricing:takeover_click"))
    }
}
