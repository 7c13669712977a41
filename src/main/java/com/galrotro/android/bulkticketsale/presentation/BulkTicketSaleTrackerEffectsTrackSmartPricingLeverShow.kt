/*
 * Builds a deferred analytics effect recording that the smart pricing lever was shown. It sends
 * the schema version, UI origin and any known prices through onSellSmartPricingLeverShowAction
 * under sell:smart_pricing_lever:show.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.TsmEnumSellSmartPricingLeverUiOrigin
import kotlinx.coroutines.CoroutineScope
import kotlin.NoWhenBranchMatchedException

/**
 * Prices are converted with toString and left out of the map when null.
 */
internal fun BulkTicketSaleTrackerEffects.trackSmartPricingLeverShow(
    args: BulkTicketSaleArgs,
    prices: SmartPricingAnalyticsPrices,
): suspend CoroutineScope.((BulkTicketSaleMessage) -> Unit) -> Unit = {
    // Maps the UiOrigin position to the lever tracker's origin enum
    val origin = when (args.uiOrigin.ordinal) {
        // Ordinal 0 maps to EVENT_TICKET and 1 maps to MY_TICKETS. Any other ordinal throws
        // NoWhenBranchMatchedException when the effect runs, so reordering or adding UiOrigin
        // constants changes this result.
        0 -> TsmEnumSellSmartPricingLeverUiOrigin.EVENT_TICKET
        1 -> TsmEnumSellSmartPricingLeverUiOrigin.MY_TICKETS
        else -> throw NoWhenBranchMatchedException()
    }
    (onSellSmartPricingLeverShowAction as AnalyticsActionTrackerImpl).actionTracker.track(
        ArbitraryTrackerAction(
            arrayOf(
                "schema_version" to "1.0.8",
                "ui_origin" to origin.serializedName,
                prices.approximateOpeningPrice?.let { "approximate_opening_price" to it.toString() },
                prices.marketPrice?.let { "market_price" to it.toString() },
            ).filterNotNull().toMap(),
            "sell:smart_pricing_lever:show",
        )
    )
}
