package com.galrotro.android.sellactivitydetail.presentation.viewreducers

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.sales.timeline.TimelineStatusAction
import com.galrotro.domain.common.model.sales.timeline.TimelineStatusActionType
import oolong.Dispatch

/**
 * Turns a tap on a timeline or footer action button into the matching message for the listing
 * [listingId] of event [eventId]. An action that lacks what it needs (a confirmation, or the url of
 * a delist) is reported to [crashReporter] and sends nothing; an unknown action opens its url when
 * it has one.
 */
internal fun handleTimelineStatusAction(
    action: TimelineStatusAction,
    send: Dispatch<SellActivityDetailMessage>,
    listingId: String,
    eventId: EventId,
    crashReporter: CrashReporter,
) {
    when (action.type) {
        TimelineStatusActionType.VIEW_LISTING -> send(SellActivityDetailMessage.UserTappedViewListing(listingId, eventId))
        TimelineStatusActionType.EDIT_LISTING -> send(SellActivityDetailMessage.UserTappedEditListing(listingId, eventId))
        TimelineStatusActionType.ADD_PAYOUT_METHOD -> send(SellActivityDetailMessage.UserTappedAddPayoutMethod)
        TimelineStatusActionType.SHARE -> send(SellActivityDetailMessage.UserTappedShare(eventId, listingId))
        TimelineStatusActionType.CONFIRMATION,
        TimelineStatusActionType.MARK_AS_SENT -> action.confirmation
            ?.let { send(SellActivityDetailMessage.UserTappedConfirmationAction(it)) }
            ?: crashReporter.failsafe(IllegalStateException("Timeline action ${action.type} has no confirmation"))
        TimelineStatusActionType.DELIST -> action.meta.url
            ?.let { send(SellActivityDetailMessage.UserTappedDelist(it)) }
            ?: crashReporter.failsafe(IllegalStateException("Delist action has no url"))
        TimelineStatusActionType.UNKNOWN -> action.meta.url?.let { send(SellActivityDetailMessage.UserTappedNavigateToUrl(it)) }
    }
}
