/*
 * Reports a successful listing update as a raw "sell:update:success" analytics event. It builds
 * string properties from the first prelisted event, the listing id and the current selections. It
 * sends them through the tracker held by the effects' update-success action.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import java.math.BigDecimal

@Suppress("NAME_SHADOWING")
internal suspend fun trackUpdateListingSuccess(
    prelistEvents: List<BulkTicketSaleModel.PrelistEvent>,
    effects: BulkTicketSaleTrackerEffects,
    listingId: String,
    selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
) {
    // Only the first event is reported, and an empty list returns without tracking anything. The
    // shadowed name then holds that single event.
    val prelistEvents = prelistEvents.firstOrNull() ?: return

    // A missing price is sent as "0" rather than being left out of the event.
    val pricePerTicket = BigDecimal(prelistEvents.pricing.price?.toInt() ?: 0)
    // Null unless a recommendation is present, and a null value drops the recommended_price key
    // below.
    val recommendedPrice = prelistEvents.pricing.recommendedPrice.withRecommendationOrNull()?.recommendedPrice?.let { BigDecimal(it) }
    val splitType = selections.splitOption?.type?.apiValue

    // Tracked as a raw analytics action with only the non-null properties
    val actionTracker: ActionTracker = (effects.onSellUpdateSuccessAction as AnalyticsActionTrackerImpl).actionTracker
    // listOfNotNull removes the optional pairs that are null before toMap, so every value in the
    // map is a non-null string.
    actionTracker.track(
        ArbitraryTrackerAction(
            listOfNotNull(
                "schema_version" to "1.0.2",
                "event_id" to prelistEvents.event.id.toString(),
                "listing_id" to listingId,
                "price_per_ticket" to pricePerTicket.toString(),
                "quantity" to selections.quantity.toString(),
                "ticket_group_id" to prelistEvents.ticketGroupId,
                recommendedPrice?.let { "recommended_price" to it.toString() },
                splitType?.let { "split_type" to it },
            ).toMap(),
            "sell:update:success",
        )
    )
}
