/*
 * Builds a deferred analytics effect for a user interacting with the smart pricing lever. The
 * returned suspend lambda runs inside a CoroutineScope and ignores the message callback it
 * receives. When it runs, it resolves the UI origin, collects string properties and sends them
 * through the tracker behind onSellSmartPricingLeverInteractAction, which must be an
 * AnalyticsActionTrackerImpl for the cast to succeed.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.TsmEnumSellSmartPricingLeverSmartPricingLever
import com.galrotro.java.tracker.TsmEnumSellSmartPricingLeverUiOrigin
import kotlinx.coroutines.CoroutineScope
import kotlin.NoWhenBranchMatchedException

/**
 * Optional values become null pairs that filterNotNull drops, so a null listingId simply leaves
 * listing_id out of the map.
 */
internal fun BulkTicketSaleTrackerEffects.trackSmartPricingLeverInteract(
    args: BulkTicketSaleArgs,
    prices: SmartPricingAnalyticsPrices,
    smartPricingLever: TsmEnumSellSmartPricingLeverSmartPricingLever,
    listingId: String?
): suspend CoroutineScope.((BulkTicketSaleMessage) -> Unit) -> Unit = {
    // Maps the UiOrigin position to the lever tracker's origin enum
    val origin = when (args.uiOrigin.ordinal) {
        0 -> TsmEnumSellSmartPricingLeverUiOrigin.EVENT_TICKET
        1 -> TsmEnumSellSmartPricingLeverUiOrigin.MY_TICKETS
        else -> throw NoWhenBranchMatchedException()
    }
    (onSellSmartPricingLeverInteractAction as AnalyticsActionTrackerImpl).actionTracker.track(
        ArbitraryTrackerAction(
            arrayOf(
                "schema_version" to "1.0.8",
                "smart_pricing_lever" to smartPricingLever.serializedName,
                "ui_origin" to origin.serializedName,
                prices.approximateOpeningPrice?.let { "approximate_opening_price" to it.toString() },
                listingId?.let { "listing_id" to it },
                prices.marketPrice?.let { "market_price" to it.toString() },
            ).filterNotNull().toMap(),
            "sell:smart_pricing_lever:interact",
        )
    )
}
