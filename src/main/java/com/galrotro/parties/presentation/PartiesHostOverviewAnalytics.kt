/*
 * Builds deferred analytics effects for the party host overview. Every method returns a suspend
 * lambda with a CoroutineScope receiver that takes a message callback, ignores it, and tracks one
 * event when run. Show and dismiss use their own event types carrying four ids. The invite and
 * remove clicks share one click event type and differ by activity type, item type and display
 * text.
 */
package com.galrotro.parties.presentation

import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUiOrigin
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUserType
import com.galrotro.java.tracker.TsmPartiesPartiesHostOverviewDismiss
import com.galrotro.java.tracker.TsmPartiesPartiesHostOverviewShow
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import kotlinx.coroutines.CoroutineScope

/**
 * This class collects the Party host overview's analytics information and sends
 * it to the [ActionTracker].
 */
class PartiesHostOverviewAnalytics(val analytics: ActionTracker) {

    /**
     * Tracking happens only when the returned lambda runs, not when this method is called. The ids
     * go to the event positionally, with ticketIds third and eventId last, unlike the order of
     * this parameter list.
     */
    fun trackPartiesOverviewHostDismiss(
        partyId: Long,
        hostId: Long,
        eventId: Long,
        ticketIds: String,
    ): suspend CoroutineScope.((PartiesOverviewMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmPartiesPartiesHostOverviewDismiss(
                partyId,
                hostId,
                ticketIds,
                eventId,
            )
        )
    }

    /**
     * The click event is constructed with only activity and item type. Display text, party id,
     * origin and user type are then assigned one by one, so every assignment has to stay above the
     * track call to be part of the event when it is sent.
     */
    fun trackPartiesOverviewHostInviteClick(
        partyId: Long,
    ): suspend CoroutineScope.((PartiesOverviewMessage) -> Unit) -> Unit = {
        val event = TsmUserTicketsActionClick(
            TsmEnumUserTicketsActionActivityType.INVITE,
            TsmEnumUserTicketsActionItemType.BUTTON,
        )
        event.display_value = "Invite Guests"
        event.party_id = partyId
        event.ui_origin = TsmEnumUserTicketsActionUiOrigin.PARTIES_HOST_OVERVIEW
        event.user_type = TsmEnumUserTicketsActionUserType.HOST
        analytics.track(event)
    }

    /**
     * Mirrors the invite click but uses the REMOVE activity type, the CONTAINER item type instead
     * of BUTTON, and its own display text.
     */
    fun trackPartiesOverviewHostRemoveGuestsClick(
        partyId: Long,
    ): suspend CoroutineScope.((PartiesOverviewMessage) -> Unit) -> Unit = {
        val event = TsmUserTicketsActionClick(
            TsmEnumUserTicketsActionActivityType.REMOVE,
            TsmEnumUserTicketsActionItemType.CONTAINER,
        )
        event.display_value = "Remove Guests"
        event.party_id = partyId
        event.ui_origin = TsmEnumUserTicketsActionUiOrigin.PARTIES_HOST_OVERVIEW
        event.user_type = TsmEnumUserTicketsActionUserType.HOST
        analytics.track(event)
    }

    /**
     * Counterpart of the host dismiss tracker, with the same deferred invocation and
     * ticketIds-before-eventId argument order.
     */
    fun trackPartiesOverviewHostShow(
        partyId: Long,
        hostId: Long,
        eventId: Long,
        ticketIds: String,
    ): suspend CoroutineScope.((PartiesOverviewMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmPartiesPartiesHostOverviewShow(
                partyId,
                hostId,
                ticketIds,
                eventId,
            )
        )
    }
}
