/*
 * Sends the analytics event for a click on the smart pricing FAQ, carrying the UI origin and
 * whichever prices are known.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.contract.UiOrigin
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.TsmEnumSellWhatIsSmartPricingFaqUiOrigin

internal class BulkTicketSaleTrackerEffectsTrackWhatIsSmartPricingFaqClick(
  private val effects: BulkTicketSaleTrackerEffects,
  private val args: BulkTicketSaleArgs,
  private val prices: SmartPricingAnalyticsPrices,
) {
  operator fun invoke() {
    // Maps the origin to the FAQ-specific enum inline, and because the when has no else, a new
    // UiOrigin entry must be added here before it compiles.
    val uiOrigin = when (args.uiOrigin) {
      UiOrigin.EVENT_TICKET -> TsmEnumSellWhatIsSmartPricingFaqUiOrigin.EVENT_TICKET
      UiOrigin.MY_TICKETS -> TsmEnumSellWhatIsSmartPricingFaqUiOrigin.MY_TICKETS
    }

    // Assumes the FAQ click tracker held by effects is an AnalyticsActionTrackerImpl, and
    // otherwise the cast throws.
    val actionTracker = (effects.onSellWhatIsSmartPricingFaqClickAction as AnalyticsActionTrackerImpl).actionTracker
    // Prices are only reported when known
    val properties = arrayOf(
      "schema_version" to "1.0.6",
      "ui_origin" to uiOrigin.serializedName,
      prices.approximateOpeningPrice?.let { "approximate_opening_price" to it.toString() },
      prices.marketPrice?.let { "market_price" to it.toString() },
    ).filterNotNull().toMap()
    // The event name includes the faq segment, which sets it apart from the show and dismiss
    // events.
    actionTracker.track(ArbitraryTrackerAction(properties, "sell:what_is_smart_pricing_faq:click"))
  }
}
