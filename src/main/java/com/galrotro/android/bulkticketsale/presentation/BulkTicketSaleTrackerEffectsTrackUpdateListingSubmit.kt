/*
 * Reports a listing update submission as a sell:update:submit analytics event. It uses the first
 * prelist event, the caller's listing id, and the quantity and split choice from the selections.
 * Its properties mirror the update-failure event, with listing_id in place of the error fields.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import java.math.BigDecimal

internal suspend fun BulkTicketSaleTrackerEffects.trackUpdateListingSubmit(
    prelistEvents: List<BulkTicketSaleModel.PrelistEvent>,
    listingId: String,
    selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
) {
    // Without any prelist event, nothing is tracked.
    val mainPrelistEvent = prelistEvents.firstOrNull() ?: return

    val eventId = mainPrelistEvent.event.id
    // Same conversion as the failure event: a whole-number BigDecimal, or 0 when the price is
    // absent.
    val pricePerTicket = mainPrelistEvent.pricing.price?.let { BigDecimal(it.toInt()) } ?: BigDecimal.ZERO
    val quantity = selections.quantity
    val ticketGroupId = mainPrelistEvent.ticketGroupId
    val recommendedPrice = mainPrelistEvent.pricing.recommendedPrice.withRecommendationOrNull()?.recommendedPrice?.let { BigDecimal(it) }
    val splitType = selections.splitOption?.type?.apiValue

    val actionTracker = (onSellUpdateSubmitAction as AnalyticsActionTrackerImpl).actionTracker
    // Optional properties are dropped when absent
    val properties = arrayOf(
        "schema_version" to "1.0.2",
        "event_id" to eventId.toString(),
        "listing_id" to listingId.toString(),
        "price_per_ticket" to pricePerTicket.toString(),
        "quantity" to quantity.toString(),
        "ticket_group_id" to ticketGroupId.toString(),
        recommendedPrice?.let { "recommended_price" to it.toString() },
        splitType?.let { "split_type" to it.toString() },
    ).filterNotNull().toMap()
    // Schema version 1.0.2 is the same one the failure event sends.
    actionTracker.track(ArbitraryTrackerAction(properties, "sell:update:submit"))
}
