/*
 * Builds analytics effects for a host cancelling a party from the parties host overview. Each
 * method returns a suspend lambda with a CoroutineScope receiver that takes a
 * PartiesOverviewMessage callback. When that lambda runs, it sends exactly one event to the
 * injected ActionTracker and never calls the callback. Calling a method only builds the lambda:
 * nothing is tracked until the caller invokes the returned lambda. The tracker is the only shared
 * state, and the methods have no required call order.
 */
package com.galrotro.parties.presentation

import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumPartiesPartiesHostOverviewCancelDisplayType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUiOrigin
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUserType
import com.galrotro.java.tracker.TsmPartiesPartiesHostOverviewCancelDismiss
import com.galrotro.java.tracker.TsmPartiesPartiesHostOverviewCancelError
import com.galrotro.java.tracker.TsmPartiesPartiesHostOverviewCancelShow
import com.galrotro.java.tracker.TsmPartiesPartiesHostOverviewCancelSuccess
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * The only dependency is the ActionTracker, supplied through the constructor. Each effect captures
 * it when it is built and uses it when the effect runs.
 */
internal class PartiesCancelAnalytics @Inject constructor(
  val analytics: ActionTracker,
) {
  /**
   * Tracks the click on the confirm button inside the cancel step, as opposed to the click that
   * opens it.
   */
  fun trackCancelPartyConfirmButtonClick(
    partyId: Long,
  ): suspend CoroutineScope.((PartiesOverviewMessage) -> Unit) -> Unit = {
    analytics.track(
      TsmUserTicketsActionClick(
        TsmEnumUserTicketsActionActivityType.CANCEL,
        TsmEnumUserTicketsActionItemType.BUTTON,
      ).apply {
        // Both click effects send this same label, so analytics tells them apart only by item type
        // (BUTTON here, CONTAINER for the CTA) and by ui_origin.
        display_value = "Cancel Party"
        party_id = partyId
        ui_origin = TsmEnumUserTicketsActionUiOrigin.CANCEL
        user_type = TsmEnumUserTicketsActionUserType.HOST
      }
    )
  }

  /**
   * Tracks the click on the cancel CTA container in the host overview, so its ui_origin is
   * PARTIES_HOST_OVERVIEW rather than CANCEL.
   */
  fun trackCancelPartyCtaClick(
    partyId: Long,
  ): suspend CoroutineScope.((PartiesOverviewMessage) -> Unit) -> Unit = {
    analytics.track(
      TsmUserTicketsActionClick(
        TsmEnumUserTicketsActionActivityType.CANCEL,
        TsmEnumUserTicketsActionItemType.CONTAINER,
      ).apply {
        display_value = "Cancel Party"
        party_id = partyId
        ui_origin = TsmEnumUserTicketsActionUiOrigin.PARTIES_HOST_OVERVIEW
        user_type = TsmEnumUserTicketsActionUserType.HOST
      }
    )
  }

  /**
   * Dismiss, show and success all take the same six values and map them the same way. For example,
   * hostId "42" is sent as 42, while "h1" is sent as -1. The EventId is converted through
   * toLegacyEventIdOrDefault.
   */
  fun trackCancelPartyDismiss(
    partyId: Long,
    hostId: String,
    eventId: EventId,
    ticketIds: String,
    quantity: Long,
    maxQuantity: Long,
  ): suspend CoroutineScope.((PartiesOverviewMessage) -> Unit) -> Unit = {
    analytics.track(
      TsmPartiesPartiesHostOverviewCancelDismiss(
        partyId,
        // Non-numeric host ids are reported as -1
        hostId.toLongOrNull() ?: -1L,
        eventId.toLegacyEventIdOrDefault(),
        ticketIds,
        quantity,
        maxQuantity,
      )
    )
  }

  /**
   * Unlike the other cancel events, this one carries no party fields: both the message and the
   * code are derived from the failure alone.
   */
  fun trackCancelPartyError(
    error: GalroTroRestrictedApiFailureDomain.Impl,
  ): suspend CoroutineScope.((PartiesOverviewMessage) -> Unit) -> Unit = {
    analytics.track(
      TsmPartiesPartiesHostOverviewCancelError(error.toErrorMessage(), error.toErrorCode())
    )
  }

  fun trackCancelPartyShow(
    partyId: Long,
    hostId: String,
    eventId: EventId,
    ticketIds: String,
    quantity: Long,
    maxQuantity: Long,
  ): suspend CoroutineScope.((PartiesOverviewMessage) -> Unit) -> Unit = {
    analytics.track(
      TsmPartiesPartiesHostOverviewCancelShow(
        partyId,
        hostId.toLongOrNull() ?: -1L,
        eventId.toLegacyEventIdOrDefault(),
        ticketIds,
        quantity,
        maxQuantity,
      ).apply {
        // Display type is not a constructor argument, so it is set after construction; this flow
        // always reports the cancel prompt as a modal.
        display_type = TsmEnumPartiesPartiesHostOverviewCancelDisplayType.MODAL
      }
    )
  }

  /**
   * Sends the same payload as dismiss and show, so all three events for one party share the same
   * identifiers.
   */
  fun trackCancelPartySuccess(
    partyId: Long,
    hostId: String,
    eventId: EventId,
    ticketIds: String,
    quantity: Long,
    maxQuantity: Long,
  ): suspend CoroutineScope.((PartiesOverviewMessage) -> Unit) -> Unit = {
    analytics.track(
      TsmPartiesPartiesHostOverviewCancelSuccess(
        partyId,
        hostId.toLongOrNull() ?: -1L,
        eventId.toLegacyEventIdOrDefault(),
        ticketIds,
        quantity,
        maxQuantity,
      )
    )
  }
}
