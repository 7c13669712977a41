/*
 * Sends the analytics event for showing the what-is-smart-pricing content, with the same
 * properties as the dismiss event but a show event name.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.listing.core.analytics.toTsmEnumSellWhatIsSmartPricingUiOrigin
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction

internal class BulkTicketSaleTrackerEffectsTrackWhatIsSmartPricingShow(
  private val effects: BulkTicketSaleTrackerEffects,
  private val args: BulkTicketSaleArgs,
  private val prices: SmartPricingAnalyticsPrices,
) {

  operator fun invoke() {
    val uiOrigin = args.uiOrigin.toTsmEnumSellWhatIsSmartPricingUiOrigin()
    // The cast throws unless the show tracker held by effects is an AnalyticsActionTrackerImpl.
    val actionTracker = (effects.onSellWhatIsSmartPricingShowAction as AnalyticsActionTrackerImpl).actionTracker
    // Prices are only reported when known
    val properties = arrayOf(
      "schema_version" to "1.0.6",
      "ui_origin" to uiOrigin.serializedName,
      prices.approximateOpeningPrice?.let { "approximate_opening_price" to it.toString() },
      prices.marketPrice?.let { "market_price" to it.toString() },
    ).filterNotNull().toMap()
    // Uses the same schema version and property keys as the dismiss and FAQ events.
    actionTracker.track(ArbitraryTrackerAction(properties, "sell:what_is_smart_pricing:show"))
  }
}
