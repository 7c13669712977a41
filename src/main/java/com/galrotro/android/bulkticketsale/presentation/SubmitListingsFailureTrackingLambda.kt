/*
 * Records a failed listing submission as a sell-create error event. invoke gathers values from the
 * submitted prelist events, the current selections and the available payout methods, drops any
 * that are null and tracks the rest as strings. Event id, price and ticket group come only from a
 * single submitted event, while quantity, currency, payout and split come from the selections.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.listing.core.analytics.toTsmEnumSellCreateUiOrigin
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope

internal class SubmitListingsFailureTrackingLambda(
    private val prelistEvents: ArrayList<BulkTicketSaleModel.PrelistEvent.ForListing>,
    private val effects: BulkTicketSaleTrackerEffects,
    private val args: BulkTicketSaleArgs,
    private val selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
    private val payoutMethods: List<PrelistPayoutMethodType>,
) : suspend (CoroutineScope, (BulkTicketSaleMessage) -> Unit) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
        msg: (BulkTicketSaleMessage) -> Unit,
    ) {
        // Listing details are only reported when exactly one event was submitted
        val singleInitialPrelistResult =
            if (prelistEvents.size == 1) prelistEvents.first() else null

        // A null pricing or price at any step leaves price_per_ticket out.
        val pricePerTicket = singleInitialPrelistResult?.pricing?.price?.let { BigDecimal(it) }
        val eventId = singleInitialPrelistResult?.event?.id
        val ticketGroupId = singleInitialPrelistResult?.ticketGroupId
        val uiOrigin = args.uiOrigin.toTsmEnumSellCreateUiOrigin()
        // num_steps counts every submitted event: with three events it is "3", and event_id,
        // price_per_ticket, ticket_group_id and recommended_price are all absent.
        val numSteps = prelistEvents.size.toLong()
        // A null payout type omits payout_type.
        val payoutType = selections.payoutMethodType.toTsmEnumSellCreatePayoutType(payoutMethods)
        val currency = selections.displayCurrency.code
        val quantity = selections.quantity.toLong()
        // Null when no split option is selected, which leaves split_type out.
        val splitType = selections.splitOption?.type?.apiValue
        // recommended_price is only sent when withRecommendationOrNull returns a value.
        val recommendedPrice = singleInitialPrelistResult?.pricing?.recommendedPrice?.withRecommendationOrNull()
            ?.let { BigDecimal(it.recommendedPrice) }

        // Throws ClassCastException unless the error effect is an AnalyticsActionTrackerImpl.
        val actionTracker = (effects.onSellCreateErrorAction as AnalyticsActionTrackerImpl).actionTracker
        val properties = arrayOf(
            "schema_version" to "1.5.9",
            currency?.let { "currency" to it },
            eventId?.let { "event_id" to it.toString() },
            "num_steps" to numSteps.toString(),
            payoutType?.let { "payout_type" to it.serializedName },
            pricePerTicket?.let { "price_per_ticket" to it.toString() },
            "quantity" to quantity.toString(),
            recommendedPrice?.let { "recommended_price" to it.toString() },
            splitType?.let { "split_type" to it },
            ticketGroupId?.let { "ticket_group_id" to it },
            "ui_origin" to uiOrigin.serializedName,
        ).filterNotNull().toMap()
        // schema_version, num_steps, quantity and ui_origin are always present; the other keys
        // depend on the values above.
        actionTracker.track(ArbitraryTrackerAction(properties, "sell:create:error"))
    }
}
