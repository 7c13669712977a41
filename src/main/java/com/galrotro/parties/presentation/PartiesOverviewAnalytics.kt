/*
 * Turns parties-overview screen actions into tracking events sent through the injected
 * ActionTracker. No public method tracks anything when called. Each returns a suspend lambda with
 * a CoroutineScope receiver that takes a PartiesOverviewMessage dispatch function, and the event
 * is tracked only when that lambda is invoked. None of the lambdas calls the dispatch function, so
 * tracking sends no messages back. The parties-specific events share one conversion: the string
 * host id becomes a Long, falling back to -1, and the EventId goes through
 * toLegacyEventIdOrDefault.
 */
package com.galrotro.parties.presentation

import com.galrotro.domain.common.identifier.EventId
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUiOrigin
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUserType
import com.galrotro.java.tracker.TsmPartiesPartiesGuestOverviewDismiss
import com.galrotro.java.tracker.TsmPartiesPartiesGuestOverviewShow
import com.galrotro.java.tracker.TsmPartiesPartiesHostOverviewDismiss
import com.galrotro.java.tracker.TsmPartiesPartiesHostOverviewGuestReserveAdd
import com.galrotro.java.tracker.TsmPartiesPartiesHostOverviewGuestReserveShow
import com.galrotro.java.tracker.TsmPartiesPartiesHostOverviewGuestReserveSubtract
import com.galrotro.java.tracker.TsmPartiesPartiesHostOverviewShow
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

@Inject
public class PartiesOverviewAnalytics(
    public val analytics: ActionTracker,
) {

    /**
     * Calling this only captures the arguments, and the dismiss event is sent when the returned
     * lambda runs. A hostId of "42" is tracked as 42, while a non-numeric value such as "abc" is
     * tracked as -1. ticketIds is passed on as one string, unchanged.
     */
    public fun trackGuestOverviewDismiss(
        partyId: Long,
        hostId: String,
        eventId: EventId,
        ticketIds: String,
    ): suspend CoroutineScope.((PartiesOverviewMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmPartiesPartiesGuestOverviewDismiss(
                partyId,
                hostId.toLongOrNull() ?: -1,
                ticketIds,
                eventId.toLegacyEventIdOrDefault(),
            ),
        )
    }

    /**
     * Uses the same conversions as the guest dismiss effect, but reports the guest overview being
     * shown.
     */
    public fun trackGuestOverviewShow(
        partyId: Long,
        hostId: String,
        eventId: EventId,
        ticketIds: String,
    ): suspend CoroutineScope.((PartiesOverviewMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmPartiesPartiesGuestOverviewShow(
                partyId,
                hostId.toLongOrNull() ?: -1,
                ticketIds,
                eventId.toLegacyEventIdOrDefault(),
            ),
        )
    }

    /**
     * Takes a single ticketId rather than a ticket-id string and reports it for the reserve add
     * action.
     */
    public fun trackGuestReserveAdd(
        partyId: Long,
        hostId: String,
        eventId: EventId,
        ticketId: String,
    ): suspend CoroutineScope.((PartiesOverviewMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmPartiesPartiesHostOverviewGuestReserveAdd(
                partyId,
                hostId.toLongOrNull() ?: -1,
                ticketId,
                eventId.toLegacyEventIdOrDefault(),
            ),
        )
    }

    /**
     * The event constructor takes positional arguments, and here the legacy event id comes before
     * ticketIds, followed by maxQuantity and guestTicketQuantity. Reordering these arguments would
     * put values into the wrong fields.
     */
    public fun trackGuestReserveShow(
        partyId: Long,
        hostId: String,
        eventId: EventId,
        ticketIds: String,
        maxQuantity: Long,
        guestTicketQuantity: Long,
    ): suspend CoroutineScope.((PartiesOverviewMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmPartiesPartiesHostOverviewGuestReserveShow(
                partyId,
                hostId.toLongOrNull() ?: -1,
                eventId.toLegacyEventIdOrDefault(),
                ticketIds,
                maxQuantity,
                guestTicketQuantity,
            ),
        )
    }

    /**
     * Mirrors the reserve add effect for the subtract action, with the same argument order.
     */
    public fun trackGuestReserveSubtract(
        partyId: Long,
        hostId: String,
        eventId: EventId,
        ticketId: String,
    ): suspend CoroutineScope.((PartiesOverviewMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmPartiesPartiesHostOverviewGuestReserveSubtract(
                partyId,
                hostId.toLongOrNull() ?: -1,
                ticketId,
                eventId.toLegacyEventIdOrDefault(),
            ),
        )
    }

    /**
     * Host-side counterpart of the guest dismiss effect, with the same field conversions.
     */
    public fun trackHostOverviewDismiss(
        partyId: Long,
        hostId: String,
        eventId: EventId,
        ticketIds: String,
    ): suspend CoroutineScope.((PartiesOverviewMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmPartiesPartiesHostOverviewDismiss(
                partyId,
                hostId.toLongOrNull() ?: -1,
                ticketIds,
                eventId.toLegacyEventIdOrDefault(),
            ),
        )
    }

    /**
     * Uses the generic click event rather than a parties event, so only the party id is reported
     * and no host id or event id.
     */
    public fun trackHostOverviewInviteClick(
        partyId: Long,
    ): suspend CoroutineScope.((PartiesOverviewMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmUserTicketsActionClick(
                TsmEnumUserTicketsActionActivityType.INVITE,
                TsmEnumUserTicketsActionItemType.BUTTON,
            ).apply {
                // A fixed literal that is independent of any text actually shown on screen.
                display_value = "Share tickets"
                party_id = partyId
                // The origin and user type are constants, so every click tracked here is recorded
                // as a host action on the host overview.
                ui_origin = TsmEnumUserTicketsActionUiOrigin.PARTIES_HOST_OVERVIEW
                user_type = TsmEnumUserTicketsActionUserType.HOST
            },
        )
    }

    /**
     * Has the same shape as the invite click, but uses the REMOVE activity on a CONTAINER item.
     */
    public fun trackHostOverviewRemoveGuestsClick(
        partyId: Long,
    ): suspend CoroutineScope.((PartiesOverviewMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmUserTicketsActionClick(
                TsmEnumUserTicketsActionActivityType.REMOVE,
                TsmEnumUserTicketsActionItemType.CONTAINER,
            ).apply {
                display_value = "Remove Guests"
                party_id = partyId
                ui_origin = TsmEnumUserTicketsActionUiOrigin.PARTIES_HOST_OVERVIEW
                user_type = TsmEnumUserTicketsActionUserType.HOST
            },
        )
    }

    /**
     * Host overview show event, built the same way as the guest show effect.
     */
    public fun trackHostOverviewShow(
        partyId: Long,
        hostId: String,
        eventId: EventId,
        ticketIds: String,
    ): suspend CoroutineScope.((PartiesOverviewMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmPartiesPartiesHostOverviewShow(
                partyId,
                hostId.toLongOrNull() ?: -1,
                ticketIds,
                eventId.toLegacyEventIdOrDefault(),
            ),
        )
    }
}
