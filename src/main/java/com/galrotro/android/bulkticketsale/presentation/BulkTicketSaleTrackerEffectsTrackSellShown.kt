/*
 * Reports the sell page being shown for one event of a bulk listing group. It picks the event at
 * the given index, reads the seller's current selections and chosen payout method, and passes them
 * as one flat set of fields to the onSellShowAction tracker call.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.listing.core.analytics.toTsmEnumSellShowUiOrigin
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.java.tracker.TsmEnumSellPageType
import java.math.BigDecimal

suspend fun BulkTicketSaleTrackerEffects.trackSellShown(
    prelistEvents: List<BulkTicketSaleModel.PrelistEvent>,
    eventIndex: Int,
    args: BulkTicketSaleArgs,
    selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
    payoutMethods: List<PrelistPayoutMethodType>,
    numWithPerks: Int?,
) {
    // Null when no payout method is chosen, in which case country_code and currency are sent as
    // null.
    val chosenPayout = selections.payoutMethodType

    // eventIndex must lie within prelistEvents, or this throws before anything is tracked;
    // num_steps below counts every event in the list.
    val event = prelistEvents[eventIndex]

    // The recommended price goes out as the market price; the tracker has no field for the
    // recommended range or numWithPerks.
    onSellShowAction.onSellShowAction(
        country_code = chosenPayout?.countryCode,
        currency = chosenPayout?.currency?.code?.code,
        event_id = event.event.id,
        num_steps = prelistEvents.size.toLong(),
        page_type = TsmEnumSellPageType.LISTING,
        payout_type = chosenPayout.toTsmEnumSellPayoutType(payoutMethods),
        price = event.pricing.price?.toInt()?.let(::BigDecimal),
        quantity = selections.quantity.toLong(),
        market_price = event.pricing.recommendedPrice.withRecommendationOrNull()
            ?.recommendedPrice
            ?.let(::BigDecimal),
        // 1-based position of the event within the group
        step_number = eventIndex + 1L,
        ticket_group_id = event.ticketGroupId.toLongOrNull(),
        split_type = selections.splitOption?.type?.apiValue,
        ui_origin = args.uiOrigin.toTsmEnumSellShowUiOrigin(),
    )
}
