/*
 * Waits 500 ms, then gathers price, recommendation range, payout and split details for one prelist
 * event and sends them as a sell:price:interact action. The wait is a suspending delay. If the
 * calling coroutine is cancelled during it, as trackPriceInteraction does on each new call,
 * nothing is computed or sent. Optional values that are null are left out of the property map
 * rather than sent empty.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.Loaded
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.PrelistEvent
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.contract.UiOrigin
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.TsmEnumSellPriceItemType
import com.galrotro.java.tracker.TsmEnumSellPricePayoutType
import com.galrotro.java.tracker.TsmEnumSellPriceUiOrigin

import kotlinx.coroutines.delay

internal suspend fun BulkTicketSaleTrackerEffects.trackPriceInteractionDetails(
    prelistEvent: PrelistEvent,
    args: BulkTicketSaleArgs,
    prelistEvents: List<PrelistEvent>,
    eventIndex: Int,
    selections: Loaded.Preferences.Selections,
    itemType: TsmEnumSellPriceItemType,
) {
    // debounce
    delay(timeMillis = 500)

    val payoutMethodType = selections.payoutMethodType
    // When withRecommendationOrNull gives null, all three recommendation properties are dropped;
    // otherwise each is dropped only if its own value is null.
    val recommendedPrice = prelistEvent.pricing.recommendedPrice.withRecommendationOrNull()?.recommendedPrice?.toBigDecimal()
    val recommendedPriceMin = prelistEvent.pricing.recommendedPrice.withRecommendationOrNull()?.minRecommendedPrice?.toBigDecimal()
    val recommendedPriceMax = prelistEvent.pricing.recommendedPrice.withRecommendationOrNull()?.maxRecommendedPrice?.toBigDecimal()
    // price_per_ticket is omitted whenever pricing.price is null.
    val pricePerTicket = prelistEvent.pricing.price?.toBigDecimal()
    val uiOrigin = when (args.uiOrigin) {
        UiOrigin.EVENT_TICKET -> TsmEnumSellPriceUiOrigin.EVENT_TICKET
        UiOrigin.MY_TICKETS -> TsmEnumSellPriceUiOrigin.MY_TICKETS
    }
    // split_type sends the option's apiValue and is omitted when no split option is selected.
    val splitType = selections.splitOption?.type?.apiValue
    // Legacy and US bank accounts both report US_BANK. Phone, email and Venmo payouts, UNKNOWN or
    // no payout method leave out payout_type.
    val payoutType = when (payoutMethodType?.type) {
        PayoutMethodFundingType.SRO_ACCOUNT_CREDIT -> TsmEnumSellPricePayoutType.ACCOUNT_CREDIT
        PayoutMethodFundingType.BANK_ACCOUNT_US -> TsmEnumSellPricePayoutType.US_BANK
        PayoutMethodFundingType.BANK_ACCOUNT_CA -> TsmEnumSellPricePayoutType.CA_BANK
        PayoutMethodFundingType.BANK_ACCOUNT_LEGACY -> TsmEnumSellPricePayoutType.US_BANK
        PayoutMethodFundingType.PHONE,
        PayoutMethodFundingType.EMAIL,
        PayoutMethodFundingType.VENMO,
        PayoutMethodFundingType.UNKNOWN,
        null,
        -> null
    }
    // Currency and country code come from the selected payout method, so with no payout method
    // both are omitted along with payout_type.
    val currency = payoutMethodType?.currency?.code?.code
    val countryCode = payoutMethodType?.countryCode
    val ticketGroupId = prelistEvent.ticketGroupId

    // Optional pairs become null entries that filterNotNull removes before toMap, and every key is
    // distinct, so none overwrites another. step_number is one-based and num_steps is the list
    // size: eventIndex 0 in a list of 3 events sends step_number "1" and num_steps "3".
    val properties = arrayOf<Pair<String, String>?>(
        "schema_version" to "1.1.1",
        countryCode?.let { "country_code" to it.toString() },
        currency?.let { "currency" to it.toString() },
        "event_id" to prelistEvent.event.id.toString(),
        "item_type" to itemType.serializedName,
        "num_steps" to prelistEvents.size.toLong().toString(),
        "page_type" to "edit_price",
        payoutType?.let { "payout_type" to it.serializedName },
        pricePerTicket?.let { "price_per_ticket" to it.toString() },
        "step_number" to (eventIndex + 1L).toString(),
        "quantity" to selections.quantity.toLong().toString(),
        recommendedPrice?.let { "recommended_price" to it.toString() },
        recommendedPriceMax?.let { "recommended_price_max" to it.toString() },
        recommendedPriceMin?.let { "recommended_price_min" to it.toString() },
        splitType?.let { "split_type" to it.toString() },
        ticketGroupId?.let { "ticket_group_id" to it.toString() },
        "ui_origin" to uiOrigin.serializedName,
    ).filterNotNull().toMap()
    (onSellPriceInteractAction as AnalyticsActionTrackerImpl).actionTracker
        .track(ArbitraryTrackerAction(properties, "sell:price:interact"))
}
