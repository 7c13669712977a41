/*
 * Reports that the user picked a display currency, sending a sell-preference interaction with item
 * type CURRENCY built from the current selections.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.java.tracker.TsmEnumSellPreferenceItemType
import com.galrotro.java.tracker.TsmEnumSellPreferencePageType

internal suspend fun trackUserSelectedDisplayCurrency(
    prelistEvents: List<BulkTicketSaleModel.PrelistEvent>,
    effects: BulkTicketSaleTrackerEffects,
    selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
    pageType: TsmEnumSellPreferencePageType?,
) {
    val payoutMethod = selections.payoutMethodType

    // event_id is filled only when exactly one event is being sold, while num_steps always carries
    // the event count. A null payout method leaves country_code and method null.
    effects.onSellPreferenceInteractAction.onSellPreferenceInteractAction(
        country_code = payoutMethod?.countryCode,
        currency = selections.displayCurrency.code,
        event_id = if (prelistEvents.size == 1) prelistEvents.first().event.id else null,
        item_type = TsmEnumSellPreferenceItemType.CURRENCY,
        method = payoutMethod?.type?.toTsmEnumSellPreferenceMethod(),
        num_steps = prelistEvents.size.toLong(),
        page_type = pageType,
        quantity = selections.quantity.toLong(),
        split_type = selections.splitOption?.type?.apiValue,
    )
}
