/*
 * Suspend helpers run from the coroutine that setData posts; each marks one tooltip kind as seen
 * for its event through the view's preferencesRepository. On Right, the stored preferences and the
 * ui origin go to the listener, and a Left result is dropped.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import arrow.core.Either

internal suspend fun putCreatePartyTooltipSeen(
    view: EventTicketsHeaderHeadlineView,
    tooltip: EventTicketsTooltip,
    uiOrigin: String
) {
    // Precondition: tooltip must be a PartiesCreateTooltip, otherwise the cast throws
    // ClassCastException.
    val result = view.preferencesRepository.putCreatePartyTooltipSeenPreferences(
        eventId = (tooltip as EventTicketsTooltip.Parties.PartiesCreateTooltip).eventId
    )
    when (result) {
        is Either.Right -> {
            view.listener?.setTooltipPreferences(
                preferences = result.b,
                uiOrigin = uiOrigin
            )
        }
        is Either.Left -> {}
    }
}

internal suspend fun putInviteGuestTooltipSeen(
    view: EventTicketsHeaderHeadlineView,
    tooltip: EventTicketsTooltip,
    uiOrigin: String
) {
    // Precondition: tooltip must be a PartiesInviteTooltip, otherwise the cast throws
    // ClassCastException.
    val result = view.preferencesRepository.putInviteGuestTooltipSeenPreferences(
        eventId = (tooltip as EventTicketsTooltip.Parties.PartiesInviteTooltip).eventId
    )
    when (result) {
        is Either.Right -> {
            view.listener?.setTooltipPreferences(
                preferences = result.b,
                uiOrigin = uiOrigin
            )
        }
        is Either.Left -> {}
    }
}
