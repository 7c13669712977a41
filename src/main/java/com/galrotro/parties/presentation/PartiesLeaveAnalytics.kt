/*
 * Records analytics events for a guest leaving a party: the entry click, the confirm click, the
 * leave step being shown or dismissed, and the leave succeeding or failing. Each track method
 * sends nothing itself. It returns a suspend lambda with a CoroutineScope receiver that takes a
 * PartiesOverviewMessage callback, and the event reaches the ActionTracker only when that lambda
 * runs. The deprecated MetroFactory builds the class from a provided tracker.
 */
package com.galrotro.parties.presentation

import com.galrotro.android.di.application.LegacySingletonToApplicationScopeBridgeModule
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUiOrigin
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUserType
import com.galrotro.java.tracker.TsmPartiesPartiesGuestOverviewLeaveDismiss
import com.galrotro.java.tracker.TsmPartiesPartiesGuestOverviewLeaveError
import com.galrotro.java.tracker.TsmPartiesPartiesGuestOverviewLeaveShow
import com.galrotro.java.tracker.TsmPartiesPartiesGuestOverviewLeaveSuccess
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

internal class PartiesLeaveAnalytics(
    val analytics: ActionTracker,
) {
    /**
     * Provider that builds a new PartiesLeaveAnalytics on every invoke.
     */
    @Deprecated("")
    class MetroFactory(
        val analytics: LegacySingletonToApplicationScopeBridgeModule.ProvideActionTrackerMetroFactory
    ) : Provider<PartiesLeaveAnalytics> {

        @Suppress("DEPRECATION")
        override fun invoke(): PartiesLeaveAnalytics {
            // The bridge factory is invoked here, so the tracker is fetched at each call rather
            // than when the factory is created.
            return PartiesLeaveAnalytics(analytics = analytics())
        }
    }

    /**
     * Calling this only captures partyId; the click is reported as a CONTAINER item when the
     * returned lambda runs.
     */
    fun trackLeavePartyCtaClick(partyId: Long): suspend CoroutineScope.((PartiesOverviewMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmUserTicketsActionClick(
                TsmEnumUserTicketsActionActivityType.LEAVE,
                TsmEnumUserTicketsActionItemType.CONTAINER
            ).apply {
                display_value = "Leave Party"
                party_id = partyId
                // This origin differs from the confirm click's LEAVE origin, so the two clicks can
                // be told apart.
                ui_origin = TsmEnumUserTicketsActionUiOrigin.PARTIES_GUEST_OVERVIEW
                user_type = TsmEnumUserTicketsActionUserType.GUEST
            }
        )
    }

    /**
     * Reported as a BUTTON item, where the entry click is a CONTAINER.
     */
    fun trackLeavePartyConfirmButtonClick(partyId: Long): suspend CoroutineScope.((PartiesOverviewMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmUserTicketsActionClick(
                TsmEnumUserTicketsActionActivityType.LEAVE,
                TsmEnumUserTicketsActionItemType.BUTTON
            ).apply {
                display_value = "Confirm & Leave Party"
                party_id = partyId
                ui_origin = TsmEnumUserTicketsActionUiOrigin.LEAVE
                user_type = TsmEnumUserTicketsActionUserType.GUEST
            }
        )
    }

    /**
     * ticketIds is passed through as one string, and eventId is converted with
     * toLegacyEventIdOrDefault.
     */
    fun trackLeavePartyShow(
        partyId: Long,
        hostId: String,
        eventId: EventId,
        ticketIds: String
    ): suspend CoroutineScope.((PartiesOverviewMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmPartiesPartiesGuestOverviewLeaveShow(
                partyId,
                // Non-numeric host ids are reported as -1
                hostId.toLongOrNull() ?: -1L,
                ticketIds,
                eventId.toLegacyEventIdOrDefault(),
            )
        )
    }

    /**
     * Takes the same arguments as the show event and maps the host id the same way, e.g. "42" is
     * sent as 42 and "g-42" as -1.
     */
    fun trackLeavePartyDismiss(
        partyId: Long,
        hostId: String,
        eventId: EventId,
        ticketIds: String
    ): suspend CoroutineScope.((PartiesOverviewMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmPartiesPartiesGuestOverviewLeaveDismiss(
                partyId,
                hostId.toLongOrNull() ?: -1L,
                ticketIds,
                eventId.toLegacyEventIdOrDefault(),
            )
        )
    }

    /**
     * Unlike show and dismiss, the event id comes before ticketIds, ticketIds may be null, and
     * quantity and maxQuantity are added.
     */
    fun trackLeavePartySuccess(
        partyId: Long,
        hostId: String,
        eventId: EventId,
        ticketIds: String?,
        quantity: Long,
        maxQuantity: Long
    ): suspend CoroutineScope.((PartiesOverviewMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmPartiesPartiesGuestOverviewLeaveSuccess(
                partyId,
                hostId.toLongOrNull() ?: -1L,
                eventId.toLegacyEventIdOrDefault(),
                ticketIds,
                quantity,
                maxQuantity,
            )
        )
    }

    /**
     * Only the failure's message and code are reported; no party, host or event id is included.
     */
    fun trackLeavePartyError(
        error: GalroTroRestrictedApiFailureDomain.Impl
    ): suspend CoroutineScope.((PartiesOverviewMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmPartiesPartiesGuestOverviewLeaveError(
                error.toErrorMessage(),
                error.toErrorCode(),
            )
        )
    }
}
