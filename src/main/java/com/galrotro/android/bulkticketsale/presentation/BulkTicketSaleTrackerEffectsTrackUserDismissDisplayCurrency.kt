package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.java.tracker.TsmEnumSellPreferenceItemType
import com.galrotro.java.tracker.TsmEnumSellPreferencePageType

internal suspend fun trackUserDismissDisplayCurrency(
    prelistEvents: List<BulkTicketSaleModel.PrelistEvent>,
    effects: BulkTicketSaleTrackerEffects,
    selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
    pageType: TsmEnumSellPreferencePageType,
) {
    val payoutMethod = selections.payoutMethodType

    // Only EXIT_CURRENCY sets this apart from the currency-selected event, which sends the same
    // fields.
    effects.onSellPreferenceInteractAction.onSellPreferenceInteractAction(
        countryCode = payoutMethod?.countryCode,
        currencyCode = selections.displayCurrency.code,
        eventId = if (prelistEvents.size == 1) prelistEvents.first().event.id else null,
        isLikelyFan = null,
        itemType = TsmEnumSellPreferenceItemType.EXIT_CURRENCY,
        method = payoutMethod?.type?.toTsmEnumSellPreferenceMethod(),
        numberOfEvents = prelistEvents.size.toLong(),
        pageType = pageType,
        payoutPartnerTypes = null,
        payoutPartnerUserId = null,
        quantity = selections.quantity.toLong(),
        splitType = selections.splitOption?.type?.apiValue,
    )
}
