/*
 * Sends one "sell:create:success" action for each listing whose id is in the succeeded set,
 * through the tracker held by the success effect. The listings are filtered first, so a listing
 * that is not in the set sends nothing, and neither does one with no id. num_steps still counts
 * every listing passed in, not only the successful ones. The properties mix per-listing pricing
 * and ids with shared selections, whether a payout method is set, and the UGC badge flag.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.listing.core.analytics.toTsmEnumSellCreateUiOrigin
import com.galrotro.android.contract.UiOrigin
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import java.math.BigDecimal

internal suspend fun trackSubmitListingsSuccess(
    prelistEvents: List<BulkTicketSaleModel.PrelistEvent.ForListing>,
    succeededListingIds: Set<String>,
    effects: BulkTicketSaleTrackerEffects,
    uiOrigin: UiOrigin,
    selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
    payoutMethods: List<PrelistPayoutMethodType>,
    hasUgcBadge: Boolean
) {
    // The cast runs during filtering, so a non-Initial element throws before any action is sent.
    // For example, 4 listings with succeeded ids {a, b} give 2 actions, each with num_steps "4".
    val successfulEvents = prelistEvents.filter {
        (it as BulkTicketSaleModel.PrelistEvent.ForListing.Initial).listingId in succeededListingIds
    }
    // This is read once for all listings. When it is null, has_payout_method is "false" for every
    // action.
    val selectedPayoutMethodType = selections.payoutMethodType

    successfulEvents.forEach { listing ->
        val event = listing as BulkTicketSaleModel.PrelistEvent.ForListing.Initial
        // The success effect must be an AnalyticsActionTrackerImpl, because its inner
        // actionTracker is used directly.
        val actionTracker = (effects.onSellCreateSuccessAction as AnalyticsActionTrackerImpl).actionTracker

        // Optional properties are only sent when present
        val properties = listOfNotNull(
            "schema_version" to "1.8.1",
            selections.displayCurrency.code?.let { "currency" to it.toString() },
            "event_id" to event.event.id.toString(),
            "has_payout_method" to (selectedPayoutMethodType != null).toString(),
            "has_ugc_badge" to hasUgcBadge.toString(),
            "is_smart_pricing" to (event.pricing.pricingStrategyType == PricingStrategyType.SMART_PRICING).toString(),
            event.listingId?.let { "listing_id" to it.toString() },
            "num_steps" to prelistEvents.size.toLong().toString(),
            selectedPayoutMethodType.toTsmEnumSellCreatePayoutType(payoutMethods)?.let { "payout_type" to it.serializedName },
            "price_per_ticket" to BigDecimal(event.pricing.price).toString(),
            "quantity" to selections.quantity.toLong().toString(),
            event.pricing.recommendedPrice.withRecommendationOrNull()?.let { "recommended_price" to BigDecimal(it.recommendedPrice).toString() },
            selections.splitOption?.type?.apiValue?.let { "split_type" to it.toString() },
            event.ticketGroupId?.let { "ticket_group_id" to it.toString() },
            "ui_origin" to uiOrigin.toTsmEnumSellCreateUiOrigin().serializedName,
        ).toMap()

        // Only successful listings reach this call, so the number of actions sent can be smaller
        // than num_steps.
        actionTracker.track(ArbitraryTrackerAction(properties, "sell:create:success"))
    }
}
