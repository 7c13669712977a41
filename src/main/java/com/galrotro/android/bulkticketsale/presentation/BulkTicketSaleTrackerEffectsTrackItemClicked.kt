/*
 * Reports a sell item click to analytics. It reads the clicked entry from the prelist events by
 * index and maps the screen's UI origin and the chosen payout method to tracker enums. It then
 * passes these, with the selected quantity and list position, to onSellItemClickAction.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.contract.UiOrigin
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmEnumSellItemPageType
import com.galrotro.java.tracker.TsmEnumSellItemPayoutType
import com.galrotro.java.tracker.TsmEnumSellItemUiOrigin

internal suspend fun BulkTicketSaleTrackerEffects.trackItemClicked(
    index: Int,
    args: BulkTicketSaleArgs,
    events: List<BulkTicketSaleModel.PrelistEvent?>,
    selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
    sellItemType: TsmEnumSellItemItemType,
    sellPageType: TsmEnumSellItemPageType
) {
    // Throws if index is outside events. An entry may itself be null, and then event_id and
    // ticket_group_id are sent as null.
    val selectedEvent = events[index]
    val sellEventId = selectedEvent?.event?.id
    // This when has no else branch, so it must name every UiOrigin value; adding a value stops
    // compilation until it is mapped here.
    val sellUiOrigin = when (args.uiOrigin) {
        UiOrigin.EVENT_TICKET -> TsmEnumSellItemUiOrigin.EVENT_TICKET
        UiOrigin.MY_TICKETS -> TsmEnumSellItemUiOrigin.MY_TICKETS
    }
    // Null entries are counted too: clicking index 2 of five events sends num_steps 5 and
    // step_number 3.
    val sellItemListSize = events.size.toLong()
    // Position reported to analytics is one-based
    val sellItemIndex = (index + 1).toLong()
    val sellTicketGroupId = selectedEvent?.ticketGroupId
    val sellQuantity = selections.quantity
    val payoutType = selections.payoutMethodType
    val sellPayoutCountry = payoutType?.countryCode
    // A missing payout method, currency or code gives a null currency.
    val sellPayoutCurrency = payoutType?.currency?.code?.code
    // Legacy bank accounts are reported as US_BANK. UNKNOWN and a missing payout method both send no payout
    // type.
    val sellPayoutMethod = when (payoutType?.type) {
        // Null has its own branch, so without an else this when must cover every funding type as
        // well as a missing method.
        PayoutMethodFundingType.UNKNOWN -> null
        PayoutMethodFundingType.BANK_ACCOUNT_US -> TsmEnumSellItemPayoutType.US_BANK
        PayoutMethodFundingType.BANK_ACCOUNT_LEGACY -> TsmEnumSellItemPayoutType.US_BANK
        PayoutMethodFundingType.BANK_ACCOUNT_CA -> TsmEnumSellItemPayoutType.CA_BANK
        PayoutMethodFundingType.SRO_ACCOUNT_CREDIT -> TsmEnumSellItemPayoutType.ACCOUNT_CREDIT
        PayoutMethodFundingType.PHONE, PayoutMethodFundingType.EMAIL, PayoutMethodFundingType.VENMO -> null
        null -> null
    }
    onSellItemClickAction.onSellItemClickAction(
        item_type = sellItemType,
        country_code = sellPayoutCountry,
        currency = sellPayoutCurrency,
        event_id = sellEventId,
        num_steps = sellItemListSize,
        page_type = sellPageType,
        payout_type = sellPayoutMethod,
        quantity = sellQuantity.toLong(),
        step_number = sellItemIndex,
        ticket_group_id = sellTicketGroupId,
        ui_origin = sellUiOrigin
    )
}
