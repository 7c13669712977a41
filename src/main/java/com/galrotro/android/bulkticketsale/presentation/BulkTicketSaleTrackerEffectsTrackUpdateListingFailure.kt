/*
 * Reports a failed listing update as a sell:update:error analytics event. Only the first prelist
 * event is described. The restricted-API failure is flattened into a numeric error code and a
 * message string, and the pricing and selection values are added alongside it. Recommended price
 * and split type are left out when missing.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import java.math.BigDecimal

internal suspend fun BulkTicketSaleTrackerEffects.trackUpdateListingFailure(
    prelistEvents: List<BulkTicketSaleModel.PrelistEvent>,
    failure: GalroTroRestrictedApiFailureDomain.Failure,
    selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
) {
    // An empty event list sends nothing.
    val mainPrelistEvent = prelistEvents.firstOrNull() ?: return

    // Extract error code and message
    val (errorCode, errorMessage) = when (failure) {
        is GalroTroRestrictedApiFailureDomain.Failure.General -> {
            when (val generalFailure = failure.failure) {
                is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> {
                    // A missing error or code falls back to 0, and a missing message falls back to
                    // api_error.
                    val code = generalFailure.error?.code?.toLong() ?: 0L
                    val message = generalFailure.error?.message ?: "api_error"
                    code to message
                }
                is GalroTroApiFailureDomain.Failure.HttpErrorCode -> {
                    // The HTTP status is used as the error code, and a null message becomes
                    // http_error.
                    generalFailure.code.toLong() to (generalFailure.message ?: "http_error")
                }
                GalroTroApiFailureDomain.Failure.NetworkTimeout -> {
                    0L to "network_timeout" // 0 placeholder since timeouts don't have HTTP status codes
                }
                is GalroTroApiFailureDomain.Failure.Unknown -> {
                    0L to "unknown" // 0 placeholder for unknown failures
                }
            }
        }
        // Unauthorized carries no payload, so it is reported with a fixed 401 code.
        GalroTroRestrictedApiFailureDomain.Failure.Unauthorized -> {
            401L to "unauthorized"
        }
    }

    val eventId = mainPrelistEvent.event.id
    // The price becomes a whole-number BigDecimal via toInt(), and an absent price is reported as
    // 0.
    val pricePerTicket = mainPrelistEvent.pricing.price?.let { BigDecimal(it.toInt()) } ?: BigDecimal.ZERO
    val quantity = selections.quantity
    val ticketGroupId = mainPrelistEvent.ticketGroupId
    // The recommended price is included only when the pricing carries an actual recommendation.
    val recommendedPrice = mainPrelistEvent.pricing.recommendedPrice.withRecommendationOrNull()?.recommendedPrice?.let { BigDecimal(it) }
    // The split type is the API value of the selected split option, or null when none is chosen.
    val splitType = selections.splitOption?.type?.apiValue

    val actionTracker = (onSellUpdateErrorAction as AnalyticsActionTrackerImpl).actionTracker
    // Optional properties are dropped when absent
    val properties = arrayOf(
        "schema_version" to "1.0.2",
        "error_code" to errorCode.toString(),
        "error_message" to errorMessage.toString(),
        "event_id" to eventId.toString(),
        "price_per_ticket" to pricePerTicket.toString(),
        "quantity" to quantity.toString(),
        "ticket_group_id" to ticketGroupId.toString(),
        recommendedPrice?.let { "recommended_price" to it.toString() },
        splitType?.let { "split_type" to it.toString() },
    ).filterNotNull().toMap()
    actionTracker.track(ArbitraryTrackerAction(properties, "sell:update:error"))
}
