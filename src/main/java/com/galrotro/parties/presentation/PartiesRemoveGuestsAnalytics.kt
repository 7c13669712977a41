/*
 * Builds analytics effects for the host's remove-guests flow. Each method captures its arguments
 * and returns a suspend lambda that takes a CoroutineScope receiver and a function parameter.
 * Nothing is sent when the method is called. Each time the returned lambda runs, it builds one
 * tracker event and passes it to the shared ActionTracker. Most events parse hostId to a Long, and
 * each event converts eventId with a legacy helper. MetroFactory builds the class from a factory
 * that supplies the tracker.
 */
package com.galrotro.parties.presentation

import com.galrotro.android.di.application.LegacySingletonToApplicationScopeBridgeModule
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumPartiesPartiesHostOverviewRemoveDisplayType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUiOrigin
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUserType
import com.galrotro.java.tracker.TsmPartiesPartiesHostOverviewRemoveConfirmDismiss
import com.galrotro.java.tracker.TsmPartiesPartiesHostOverviewRemoveConfirmShow
import com.galrotro.java.tracker.TsmPartiesPartiesHostOverviewRemoveDismiss
import com.galrotro.java.tracker.TsmPartiesPartiesHostOverviewRemoveError
import com.galrotro.java.tracker.TsmPartiesPartiesHostOverviewRemoveShow
import com.galrotro.java.tracker.TsmPartiesPartiesHostOverviewRemoveSuccess
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * The tracker is the only state, so each returned lambda is independent and can be run more than
 * once, sending one event per run.
 */
class PartiesRemoveGuestsAnalytics(val analytics: ActionTracker) {

    /**
     * Records a click on the confirm button as a REMOVE activity on a BUTTON item, tagged with the
     * host user type and the REMOVE origin.
     */
    fun trackRemoveGuestsConfirmButtonClick(
        partyId: Long
    ): suspend CoroutineScope.((PartiesRemoveGuestsMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmUserTicketsActionClick(
                TsmEnumUserTicketsActionActivityType.REMOVE,
                TsmEnumUserTicketsActionItemType.BUTTON
            ).also {
                // The event is built with its two required enums and then filled in through also,
                // so track receives it fully populated; the display value is a fixed label, not
                // the button's shown text.
                it.display_value = "Remove Guests"
                it.party_id = partyId
                it.ui_origin = TsmEnumUserTicketsActionUiOrigin.REMOVE
                it.user_type = TsmEnumUserTicketsActionUserType.HOST
            }
        )
    }

    /**
     * A hostId that does not parse as a Long is sent as -1, so "42" becomes 42 and "abc" becomes
     * -1; the same fallback is used by each host-based event here.
     */
    fun trackRemoveGuestsConfirmDismiss(
        partyId: Long,
        hostId: String,
        eventId: EventId,
        ticketIds: String,
        quantity: Long,
        maxQuantity: Long
    ): suspend CoroutineScope.((PartiesRemoveGuestsMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmPartiesPartiesHostOverviewRemoveConfirmDismiss(
                partyId,
                hostId.toLongOrNull() ?: -1L,
                eventId.toLegacyEventIdOrDefault(),
                ticketIds,
                quantity,
                maxQuantity
            )
        )
    }

    /**
     * Takes the same six values as the dismiss event; the arguments are positional, so their order
     * must match the event constructor's order.
     */
    fun trackRemoveGuestsConfirmShow(
        partyId: Long,
        hostId: String,
        eventId: EventId,
        ticketIds: String,
        quantity: Long,
        maxQuantity: Long
    ): suspend CoroutineScope.((PartiesRemoveGuestsMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmPartiesPartiesHostOverviewRemoveConfirmShow(partyId,
                hostId.toLongOrNull() ?: -1L,
                eventId.toLegacyEventIdOrDefault(),
                ticketIds,
                quantity,
                maxQuantity
            )
        )
    }

    /**
     * Tracks leaving the remove-guests screen itself, as opposed to dismissing the confirmation
     * step tracked above.
     */
    fun trackRemoveGuestsDismiss(
        partyId: Long,
        hostId: String,
        eventId: EventId,
        ticketIds: String,
        quantity: Long,
        maxQuantity: Long
    ): suspend CoroutineScope.((PartiesRemoveGuestsMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmPartiesPartiesHostOverviewRemoveDismiss(
                partyId,
                hostId.toLongOrNull() ?: -1L,
                eventId.toLegacyEventIdOrDefault(),
                ticketIds,
                quantity,
                maxQuantity
            )
        )
    }

    /**
     * Derives an error code and message from the failure before tracking; only this event converts
     * eventId with the OrNull helper, while the others use OrDefault.
     */
    fun trackRemoveGuestsError(
        error: FailureDomain<*>,
        partyId: Long,
        hostId: String,
        eventId: EventId,
        ticketIds: String,
        quantity: Long,
        maxQuantity: Long,
        removedGuestsCount: Long
    ): suspend CoroutineScope.((PartiesRemoveGuestsMessage) -> Unit) -> Unit = {
        val errorCode = error.toErrorCode()
        val errorMessage = error.toErrorMessage()
        analytics.track(
            TsmPartiesPartiesHostOverviewRemoveError(
                errorMessage,
                errorCode
            ).also {
                // The remaining fields are optional properties here, set after construction rather
                // than passed positionally as in the other events.
                it.party_id = partyId
                it.host_id = hostId.toLongOrNull() ?: -1L
                it.event_id = eventId.toLegacyEventIdOrNull()
                it.ticket_ids = ticketIds
                it.quantity = quantity
                it.max_quantity = maxQuantity
                // The removed-guest count is stored in the num_add_ons field.
                it.num_add_ons = removedGuestsCount
                // The display type is always FULLSCREEN for this error event.
                it.display_type = TsmEnumPartiesPartiesHostOverviewRemoveDisplayType.FULLSCREEN
            }
        )
    }

    /**
     * Records a guest selection toggle as a SELECT on an ICON_GROUP; unlike the confirm click, it
     * sets no display value.
     */
    fun trackRemoveGuestsItemToggle(
        partyId: Long
    ): suspend CoroutineScope.((PartiesRemoveGuestsMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmUserTicketsActionClick(
                TsmEnumUserTicketsActionActivityType.SELECT,
                TsmEnumUserTicketsActionItemType.ICON_GROUP
            ).also {
                it.party_id = partyId
                it.ui_origin = TsmEnumUserTicketsActionUiOrigin.REMOVE
                it.user_type = TsmEnumUserTicketsActionUserType.HOST
            }
        )
    }

    /**
     * Tracks the remove-guests screen being shown, using the same six values and host id fallback
     * as the other screen events.
     */
    fun trackRemoveGuestsShow(
        partyId: Long,
        hostId: String,
        eventId: EventId,
        ticketIds: String,
        quantity: Long,
        maxQuantity: Long
    ): suspend CoroutineScope.((PartiesRemoveGuestsMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmPartiesPartiesHostOverviewRemoveShow(
                partyId,
                hostId.toLongOrNull() ?: -1L,
                eventId.toLegacyEventIdOrDefault(),
                ticketIds,
                quantity,
                maxQuantity
            )
        )
    }

    /**
     * Only success and error carry removedGuestsCount; here it is the seventh positional argument.
     */
    fun trackRemoveGuestsSuccess(
        partyId: Long,
        hostId: String,
        eventId: EventId,
        ticketIds: String,
        quantity: Long,
        maxQuantity: Long,
        removedGuestsCount: Long
    ): suspend CoroutineScope.((PartiesRemoveGuestsMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmPartiesPartiesHostOverviewRemoveSuccess(
                partyId,
                hostId.toLongOrNull() ?: -1L,
                eventId.toLegacyEventIdOrDefault(),
                ticketIds,
                quantity,
                maxQuantity,
                removedGuestsCount,
            )
        )
    }

    /**
     * Each invoke call builds a new PartiesRemoveGuestsAnalytics around the tracker returned by
     * the injected factory.
     */
    @Deprecated("")
    class MetroFactory(
        private val analytics: LegacySingletonToApplicationScopeBridgeModule.ProvideActionTrackerMetroFactory
    ) : Provider<PartiesRemoveGuestsAnalytics> {
        override fun invoke(): PartiesRemoveGuestsAnalytics {
            return PartiesRemoveGuestsAnalytics(analytics())
        }
    }
}
