/*
 * Reports an edit-price sell-show analytics action for one prelist event picked by index. It takes
 * the payout method, quantity and split option from the selections, price and recommendation range
 * from that event's pricing, and origin from the args, then passes them positionally to
 * onSellShowAction.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.listing.core.analytics.toTsmEnumSellShowUiOrigin
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.java.tracker.TsmEnumSellPageType

internal fun BulkTicketSaleTrackerEffects.trackPriceSheetShown(
    prelistEvents: List<BulkTicketSaleModel.PrelistEvent>,
    eventIndex: Int,
    args: BulkTicketSaleArgs,
    selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
    payoutMethods: List<PrelistPayoutMethodType>,
) {
    val payoutMethod = selections.payoutMethodType
    // eventIndex must lie in 0 until prelistEvents.size, or the list access throws.
    val prelistEventClicked = prelistEvents[eventIndex]
    // Arguments are positional, so their order matters. The position sent is one-based, so
    // eventIndex 0 becomes 1. Each recommended price is null when withRecommendationOrNull yields
    // null.
    this.onSellShowAction.onSellShowAction(
        payoutMethod?.countryCode,
        null,
        payoutMethod?.currency?.code?.code,
        null,
        prelistEventClicked.event.id,
        null,
        prelistEvents.size.toLong(),
        TsmEnumSellPageType.EDIT_PRICE,
        payoutMethod.toTsmEnumSellPayoutType(payoutMethods),
        prelistEventClicked.pricing.price?.toBigDecimal(),
        selections.quantity.toLong(),
        prelistEventClicked
            .pricing.recommendedPrice
            ?.withRecommendationOrNull()
            ?.recommendedPrice
            ?.toBigDecimal(),
        prelistEventClicked
            .pricing.recommendedPrice
            ?.withRecommendationOrNull()
            ?.maxRecommendedPrice
            ?.toBigDecimal(),
        prelistEventClicked
            .pricing.recommendedPrice
            ?.withRecommendationOrNull()
            ?.minRecommendedPrice
            ?.toBigDecimal(),
        (eventIndex + 1).toLong(),
        selections.splitOption?.type?.apiValue,
        prelistEventClicked.ticketGroupId,
        args.uiOrigin.toTsmEnumSellShowUiOrigin(),
    )
}
