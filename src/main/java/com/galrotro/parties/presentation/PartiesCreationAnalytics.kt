/*
 * Builds analytics events for the party-creation invite flow and sends them through the injected
 * ActionTracker. Each public method only captures its arguments and returns a suspending lambda,
 * so nothing is tracked until the caller invokes that lambda with a CoroutineScope receiver. The
 * only shared state is the tracker. The four click trackers set the same ui_origin INVITE and
 * user_type HOST and differ only in their activity and item type pair.
 */
package com.galrotro.parties.presentation

import com.galrotro.domain.common.identifier.EventId
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUiOrigin
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUserType
import com.galrotro.java.tracker.TsmPartiesPartiesCreationError
import com.galrotro.java.tracker.TsmPartiesPartiesCreationInviteDismiss
import com.galrotro.java.tracker.TsmPartiesPartiesCreationInviteShow
import com.galrotro.java.tracker.TsmPartiesPartiesCreationSuccess
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Metro supplies the ActionTracker through constructor injection.
 */
@Inject
class PartiesCreationAnalytics(
    val analytics: ActionTracker,
) {

    // Each tracker is returned as a command; the message dispatcher it receives is not used.

    fun trackInviteClick(
        eventId: EventId,
    ): suspend CoroutineScope.((PartiesCreationMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmUserTicketsActionClick(
                TsmEnumUserTicketsActionActivityType.INVITE,
                TsmEnumUserTicketsActionItemType.BUTTON,
            ).apply {
                // The event id is passed through toLegacyEventIdOrDefault, as in every tracker
                // here.
                event_id = eventId.toLegacyEventIdOrDefault()
                ui_origin = TsmEnumUserTicketsActionUiOrigin.INVITE
                user_type = TsmEnumUserTicketsActionUserType.HOST
            }
        )
    }

    /**
     * A null or non-numeric host id is sent as -1: "42" becomes 42, while null or "abc" both
     * become -1.
     */
    fun trackPartiesCreationDismiss(
        hostId: String?,
        eventId: EventId,
    ): suspend CoroutineScope.((PartiesCreationMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmPartiesPartiesCreationInviteDismiss(
                hostId?.toLongOrNull(10) ?: -1L,
                eventId.toLegacyEventIdOrDefault(),
            )
        )
    }

    /**
     * The three required values go to the constructor; the optional ones are set afterwards inside
     * apply.
     */
    fun trackPartiesCreationError(
        eventId: EventId,
        errorCode: Long,
        errorMessage: String,
        hostId: String?,
        quantity: Long?,
        maxQuantity: Long?,
    ): suspend CoroutineScope.((PartiesCreationMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmPartiesPartiesCreationError(
                errorMessage,
                eventId.toLegacyEventIdOrDefault(),
                errorCode,
            ).apply {
                // Unlike the other trackers, an unparsable or null host id stays null here rather
                // than becoming -1, so "12x" leaves host_id null.
                host_id = hostId?.toLongOrNull()
                // The this qualifier is needed because the quantity parameter shadows the event's
                // property inside apply.
                this.quantity = quantity
                max_quantity = maxQuantity
            }
        )
    }

    /**
     * hostId cannot be null here, but a non-numeric value still falls back to -1.
     */
    fun trackPartiesCreationShow(
        hostId: String,
        eventId: EventId,
    ): suspend CoroutineScope.((PartiesCreationMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmPartiesPartiesCreationInviteShow(
                hostId.toLongOrNull() ?: -1L,
                eventId.toLegacyEventIdOrDefault(),
            )
        )
    }

    /**
     * partyId, ticketIds, quantity and maxQuantity are forwarded unchanged without validation;
     * only hostId is parsed, with the same -1 fallback.
     */
    fun trackPartiesCreationSuccess(
        partyId: Long,
        hostId: String,
        eventId: EventId,
        ticketIds: String,
        quantity: Long,
        maxQuantity: Long,
    ): suspend CoroutineScope.((PartiesCreationMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmPartiesPartiesCreationSuccess(
                partyId,
                hostId.toLongOrNull(10) ?: -1L,
                eventId.toLegacyEventIdOrDefault(),
                ticketIds,
                quantity,
                maxQuantity,
            )
        )
    }

    /**
     * Minus-icon tap, sent as the QUANTITY_DECREASE activity with an ICON_SUBTRACT item.
     */
    fun trackQuantityDecrease(
        eventId: EventId,
    ): suspend CoroutineScope.((PartiesCreationMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmUserTicketsActionClick(
                TsmEnumUserTicketsActionActivityType.QUANTITY_DECREASE,
                TsmEnumUserTicketsActionItemType.ICON_SUBTRACT,
            ).apply {
                event_id = eventId.toLegacyEventIdOrDefault()
                ui_origin = TsmEnumUserTicketsActionUiOrigin.INVITE
                user_type = TsmEnumUserTicketsActionUserType.HOST
            }
        )
    }

    /**
     * Direct edit of the quantity field, sent as EDIT on QUANTITY rather than as an increase or
     * decrease.
     */
    fun trackQuantityEdit(
        eventId: EventId,
    ): suspend CoroutineScope.((PartiesCreationMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmUserTicketsActionClick(
                TsmEnumUserTicketsActionActivityType.EDIT,
                TsmEnumUserTicketsActionItemType.QUANTITY,
            ).apply {
                event_id = eventId.toLegacyEventIdOrDefault()
                ui_origin = TsmEnumUserTicketsActionUiOrigin.INVITE
                user_type = TsmEnumUserTicketsActionUserType.HOST
            }
        )
    }

    /**
     * Plus-icon tap, the counterpart of trackQuantityDecrease, sent as QUANTITY_INCREASE with an
     * ICON_ADD item.
     */
    fun trackQuantityIncrease(
        eventId: EventId,
    ): suspend CoroutineScope.((PartiesCreationMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmUserTicketsActionClick(
                TsmEnumUserTicketsActionActivityType.QUANTITY_INCREASE,
                TsmEnumUserTicketsActionItemType.ICON_ADD,
            ).apply {
                // These three fields are set after construction, so they must be assigned inside
                // apply before the event reaches track.
                event_id = eventId.toLegacyEventIdOrDefault()
                ui_origin = TsmEnumUserTicketsActionUiOrigin.INVITE
                user_type = TsmEnumUserTicketsActionUserType.HOST
            }
        )
    }
}
