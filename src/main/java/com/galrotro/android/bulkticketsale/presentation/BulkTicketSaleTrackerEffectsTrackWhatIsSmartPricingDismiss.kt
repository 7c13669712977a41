/*
 * Sends the analytics event for dismissing the what-is-smart-pricing content, built from the
 * screen's UI origin and any known prices. Each call to invoke fires one event.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.listing.core.analytics.toTsmEnumSellWhatIsSmartPricingUiOrigin
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction

internal class BulkTicketSaleTrackerEffectsTrackWhatIsSmartPricingDismiss(
  private val effects: BulkTicketSaleTrackerEffects,
  private val args: BulkTicketSaleArgs,
  private val prices: SmartPricingAnalyticsPrices,
) {
  operator fun invoke() {
    val uiOrigin = args.uiOrigin.toTsmEnumSellWhatIsSmartPricingUiOrigin()
    // Assumes the dismiss tracker held by effects is an AnalyticsActionTrackerImpl, and any other
    // implementation throws ClassCastException here.
    val actionTracker = (effects.onSellWhatIsSmartPricingDismissAction as AnalyticsActionTrackerImpl).actionTracker
    // Prices are only reported when known
    val properties = arrayOf(
      "schema_version" to "1.0.6",
      "ui_origin" to uiOrigin.serializedName,
      prices.approximateOpeningPrice?.let { "approximate_opening_price" to it.toString() },
      prices.marketPrice?.let { "market_price" to it.toString() },
    ).filterNotNull().toMap()
    // Absent prices drop their pairs, so a null market price leaves three keys in the sent map.
    actionTracker.track(ArbitraryTrackerAction(properties, "sell:what_is_smart_pricing:dismiss"))
  }
}
