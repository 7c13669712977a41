package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.listing.core.analytics.toTsmEnumSellShowUiOrigin
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.domain.common.model.sales.PrelistPayoutMethod
import com.galrotro.java.tracker.TsmEnumSellPageType
import java.math.BigDecimal

/**
 * Reports the sell screen for one event of a grouped listing. eventIndex must be a valid index
 * into prelistEvents.
 */
suspend fun BulkTicketSaleTrackerEffects.trackSellShown(
    prelistEvents: List<BulkTicketSaleModel.PrelistEvent>,
    eventIndex: Int,
    args: BulkTicketSaleArgs,
    selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
    payoutMethods: List<PrelistPayoutMethod<*>>,
    numWithPerks: Int?,
) {
    // May be null. Country code and currency are then sent as null, and the payout type comes from
    // the extension's null handling.
    val chosenPayout = selections.payoutMethodType

    // List.get throws IndexOutOfBoundsException when eventIndex is outside prelistEvents.
    val event = prelistEvents[eventIndex]

    // userId, scdvVersion and pandoraTenant are always sent as null from here.
    onSellShowAction.onSellShowAction(
        countryCode = chosenPayout?.countryCode,
        userId = null,
        currency = chosenPayout?.currency?.code?.code,
        scdvVersion = null,
        eventId = event.event.id,
        pandoraTenant = null,
        groupedEventCardinality = prelistEvents.size.toLong(),
        groupedEventsPageType = TsmEnumSellPageType.LISTING,
        payoutMethod = chosenPayout.toTsmEnumSellPayoutType(payoutMethods),
        listingPrice = event.pricing.price?.toInt()?.let(::BigDecimal),
        listingQuantitySelected = selections.quantity,
        recommendedPrice = event.pricing.recommendedPrice.withRecommendationOrNull()
            ?.recommendedPrice
            ?.let(::BigDecimal),
        recommendedPriceMax = event.pricing.recommendedPrice.withRecommendationOrNull()
            ?.maxRecommendedPrice
            ?.toInt()
            ?.let(::BigDecimal),
        recommendedPriceMin = event.pricing.recommendedPrice.withRecommendationOrNull()
            ?.minRecommendedPrice
            ?.toInt()
            ?.let(::BigDecimal),
        // 1-based position of the event within the group
        groupedEventIdx = eventIndex + 1L,
        listingQuantityChoice = selections.splitOption?.type?.apiValue,
        sellMatches = numWithPerks?.toLong(),
        uiOrigin = args.uiOrigin.toTsmEnumSellShowUiOrigin(),
    )
}
