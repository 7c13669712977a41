package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.contract.UiOrigin
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmEnumSellItemPageType
import com.galrotro.java.tracker.TsmEnumSellItemPayoutType
import com.galrotro.java.tracker.TsmEnumSellItemUiOrigin

/**
 * Reports a tap on the item at zero-based index. Throws IndexOutOfBoundsException if index is
 * outside events. A null entry still counts toward the list size, but its event and ticket group
 * ids are sent as null.
 */
internal suspend fun BulkTicketSaleTrackerEffects.trackItemClicked(
    index: Int,
    args: BulkTicketSaleArgs,
    events: List<BulkTicketSaleModel.PrelistEvent?>,
    selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
    sellItemType: TsmEnumSellItemItemType,
    sellPageType: TsmEnumSellItemPageType
) {
    val selectedEvent = events[index]
    val sellEventId = selectedEvent?.event?.id
    // Exhaustive when, so a new UiOrigin value will not compile until it is mapped here.
    val sellUiOrigin = when (args.uiOrigin) {
        UiOrigin.EVENT_TICKET -> TsmEnumSellItemUiOrigin.EVENT_TICKET
        UiOrigin.MY_TICKETS -> TsmEnumSellItemUiOrigin.MY_TICKETS
    }
    val sellItemListSize = events.size.toLong()
    // Position reported to analytics is one-based
    val sellItemIndex = (index + 1).toLong()
    val sellTicketGroupId = selectedEvent?.ticketGroupId
    val sellQuantity = selections.quantity
    val payoutType = selections.payoutMethodType
    val sellPayoutCountry = payoutType?.countryCode
    val sellPayoutCurrency = payoutType?.currency?.code?.code
    // Debit cards are reported as US_BANK. UNKNOWN and a missing payout method both send no payout
    // type.
    val sellPayoutMethod = when (payoutType?.type) {
        PayoutMethodFundingType.UNKNOWN -> null
        PayoutMethodFundingType.US_BANK -> TsmEnumSellItemPayoutType.US_BANK
        PayoutMethodFundingType.US_DEBIT -> TsmEnumSellItemPayoutType.US_BANK
        PayoutMethodFundingType.CA_BANK -> TsmEnumSellItemPayoutType.CA_BANK
        PayoutMethodFundingType.ACCOUNT_CREDIT -> TsmEnumSellItemPayoutType.ACCOUNT_CREDIT
        null -> null
    }
    onSellItemClickAction.onSellItemClickAction(
        sellItemType = sellItemType,
        sellPayoutCountry = sellPayoutCountry,
        sellPayoutCurrency = sellPayoutCurrency,
        sellEventId = sellEventId,
        sellItemListSize = sellItemListSize,
        sellPageType = sellPageType,
        sellPayoutMethod = sellPayoutMethod,
        sellQuantity = sellQuantity,
        sellItemIndex = sellItemIndex,
        sellTicketGroupId = sellTicketGroupId,
        sellUiOrigin = sellUiOrigin
    )
}
