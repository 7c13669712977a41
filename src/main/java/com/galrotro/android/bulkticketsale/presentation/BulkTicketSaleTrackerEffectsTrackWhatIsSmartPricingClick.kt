/*
 * Reports a tap on the smart-pricing explainer as a raw "sell:what_is_smart_pricing:click" event.
 * The event carries the UI origin and whichever analytics prices are known.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.listing.core.analytics.toTsmEnumSellWhatIsSmartPricingUiOrigin
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction

internal suspend fun trackWhatIsSmartPricingClick(
    effects: BulkTicketSaleTrackerEffects,
    args: BulkTicketSaleArgs,
    prices: SmartPricingAnalyticsPrices,
) {
    // The conversion from UiOrigin is done by an extension in the listing analytics package.
    val uiOrigin = args.uiOrigin.toTsmEnumSellWhatIsSmartPricingUiOrigin()
    val approximateOpeningPrice = prices.approximateOpeningPrice
    val marketPrice = prices.marketPrice

    // Tracked as a raw analytics action with only the non-null prices
    val actionTracker: ActionTracker = (effects.onSellWhatIsSmartPricingClickAction as AnalyticsActionTrackerImpl).actionTracker
    // This event uses schema 1.0.6, not 1.0.2. When only the market price is known, the map holds
    // schema_version, ui_origin and market_price.
    actionTracker.track(
        ArbitraryTrackerAction(
            listOfNotNull(
                "schema_version" to "1.0.6",
                "ui_origin" to uiOrigin.serializedName,
                approximateOpeningPrice?.let { "approximate_opening_price" to it.toString() },
                marketPrice?.let { "market_price" to it.toString() },
            ).toMap(),
            "sell:what_is_smart_pricing:click",
        )
    )
}
