/*
 * Returns an effect that reports a host pressing the list button on the sell-confirm screen. It
 * calls onUserTicketsActionClickAction with fixed LIST, BUTTON, PARTIES_SELL_CONFIRM and HOST
 * values.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUiOrigin
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUserType
import kotlinx.coroutines.CoroutineScope

/**
 * Only partyId and displayValue change from call to call. The event and ticket ids are always sent
 * as null, and the message callback goes unused.
 */
internal fun BulkTicketSaleTrackerEffects.trackPartiesConfirmListingDialogSubmit(
    partyId: Long,
    displayValue: String,
): suspend CoroutineScope.((BulkTicketSaleMessage) -> Unit) -> Unit = {
    onUserTicketsActionClickAction.onUserTicketsActionClickAction(
        activityType = TsmEnumUserTicketsActionActivityType.LIST,
        itemType = TsmEnumUserTicketsActionItemType.BUTTON,
        uiOrigin = TsmEnumUserTicketsActionUiOrigin.PARTIES_SELL_CONFIRM,
        userType = TsmEnumUserTicketsActionUserType.HOST,
        partyId = partyId,
        eventId = null,
        ticketIds = null,
        displayValue = displayValue,
    )
}
