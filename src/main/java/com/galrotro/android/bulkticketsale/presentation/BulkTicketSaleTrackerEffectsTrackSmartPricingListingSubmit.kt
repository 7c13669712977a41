/*
 * Builds a deferred analytics effect for submitting a listing with smart pricing, sent through
 * onSellSmartPricingListingSubmitAction as sell:smart_pricing:listing_submit. Unlike the lever
 * events, the origin comes from toTsmEnumSellSmartPricingUiOrigin rather than an ordinal mapping,
 * and smart_pricing_toggle is always sent as on.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.listing.core.analytics.toTsmEnumSellSmartPricingUiOrigin
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.TsmEnumSellSmartPricingSmartPricingLever
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal

/**
 * Every non-null parameter always appears in the map, stringified with toString, so BigDecimal
 * amounts keep their scale; for example, a pricePerTicket of 25.50 is sent as 25.50. Only
 * approximate_opening_price and market_price can be absent, which happens when they are null. The
 * message callback is unused.
 */
internal fun BulkTicketSaleTrackerEffects.trackSmartPricingListingSubmit(
    eventId: Long,
    listingId: String,
    potentialPayout: BigDecimal,
    pricePerTicket: BigDecimal,
    quantity: Long,
    recommendedPrice: BigDecimal,
    smartPricingLever: TsmEnumSellSmartPricingSmartPricingLever,
    args: BulkTicketSaleArgs,
    prices: SmartPricingAnalyticsPrices,
): suspend CoroutineScope.((BulkTicketSaleMessage) -> Unit) -> Unit = {
    (onSellSmartPricingListingSubmitAction as AnalyticsActionTrackerImpl).actionTracker.track(
        ArbitraryTrackerAction(
            arrayOf(
                "schema_version" to "1.0.8",
                "event_id" to eventId.toString(),
                "listing_id" to listingId.toString(),
                "potential_payout" to potentialPayout.toString(),
                "price_per_ticket" to pricePerTicket.toString(),
                "quantity" to quantity.toString(),
                "recommended_price" to recommendedPrice.toString(),
                "smart_pricing_lever" to smartPricingLever.serializedName,
                "smart_pricing_toggle" to "on",
                args.uiOrigin.toTsmEnumSellSmartPricingUiOrigin().let { "ui_origin" to it.serializedName },
                prices.approximateOpeningPrice?.let { "approximate_opening_price" to it.toString() },
                prices.marketPrice?.let { "market_price" to it.toString() },
            ).filterNotNull().toMap(),
            "sell:smart_pricing:listing_submit",
        )
    )
}
