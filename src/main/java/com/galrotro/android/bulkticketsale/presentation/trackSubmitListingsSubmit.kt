/*
 * For each listing passed in, builds a map of analytics properties and sends one
 * "sell:create:submit" action through the tracker held by the submit effect. Each map mixes data
 * from the listing itself, such as event, price, ticket group and listing id, with seller
 * selections that are shared by the whole call, such as quantity, currency, payout and split. So
 * every listing in one call reports the same selection values.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.listing.core.analytics.toTsmEnumSellCreateUiOrigin
import com.galrotro.android.contract.UiOrigin
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import java.math.BigDecimal

internal suspend fun trackSubmitListingsSubmit(
    prelistEvents: List<BulkTicketSaleModel.PrelistEvent.ForListing>,
    effects: BulkTicketSaleTrackerEffects,
    selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
    payoutMethods: List<PrelistPayoutMethodType>,
    uiOrigin: UiOrigin
) {
    prelistEvents.forEach { listing ->
        val initial = listing as BulkTicketSaleModel.PrelistEvent.ForListing.Initial
        // The submit effect must be an AnalyticsActionTrackerImpl, because its inner actionTracker
        // is called directly.
        val actionTracker = (effects.onSellCreateSubmitAction as AnalyticsActionTrackerImpl).actionTracker

        // Optional properties are only sent when present
        val properties = listOfNotNull(
            "schema_version" to "1.5.1",
            "event_id" to initial.event.id.toString(),
            "price_per_ticket" to BigDecimal(initial.pricing.price).toString(),
            "quantity" to selections.quantity.toString(),
            "ticket_group_id" to initial.ticketGroupId.toString(),
            selections.displayCurrency.code?.let { "currency" to it.toString() },
            initial.listingId?.let { "listing_id" to it.toString() },
            "num_steps" to prelistEvents.size.toLong().toString(),
            selections.payoutMethodType.toTsmEnumSellCreatePayoutType(payoutMethods)?.let { "payout_type" to it.serializedName },
            initial.pricing.recommendedPrice.withRecommendationOrNull()?.let { "recommended_price" to BigDecimal(it.recommendedPrice).toString() },
            selections.splitOption?.type?.apiValue?.let { "split_type" to it.toString() },
            "ui_origin" to uiOrigin.toTsmEnumSellCreateUiOrigin().serializedName,
        ).toMap()

        // One action is sent per listing, so 3 listings give 3 actions, each with num_steps "3".
        actionTracker.track(ArbitraryTrackerAction(properties, "sell:create:submit"))
    }
}
