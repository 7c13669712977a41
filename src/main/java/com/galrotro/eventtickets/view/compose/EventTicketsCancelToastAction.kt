/*
 * Records toast analytics on the event-tickets screen after a party cancellation or guest removal,
 * as a callable that can be handed to a toast as a callback. Each instance carries the message
 * text, the result news and a Byte selector. Invoking it uses that selector to choose the tracking
 * call and the news subtype, then reports the party id under the event-tickets origin.
 */
package com.galrotro.eventtickets.view.compose

import com.galrotro.parties.presentation.PartiesOverviewHostOperationResultNews
import com.galrotro.parties.presentation.PartiesToastAnalytics

internal class EventTicketsCancelToastAction(
    private val analytics: PartiesToastAnalytics,
    private val message: String,
    private val news: PartiesOverviewHostOperationResultNews,
    private val classId: Byte,
) : () -> Unit {

    private val origin = PartiesToastAnalytics.PartiesToastUiOrigin.EVENT_TICKETS

    override fun invoke() {
        // Selector groups run show, close click, dismiss: 0–2 cover the cancel result whose
        // event-tickets refresh failed, 3–5 plain cancel success, and 6–7 guest removal. Every
        // other value, negatives included, also tracks dismiss for guest removal. A news object
        // that is not the subtype its group expects makes the cast throw ClassCastException.
        when (classId) {
            0.toByte() -> analytics.trackToastShow(origin, message, (news as PartiesOverviewHostOperationResultNews.CancelPartySuccessButEventTicketsRefreshFailed).partyId)
            1.toByte() -> analytics.trackToastClickDismiss(origin, message, (news as PartiesOverviewHostOperationResultNews.CancelPartySuccessButEventTicketsRefreshFailed).partyId)
            2.toByte() -> analytics.trackToastDismiss(origin, message, (news as PartiesOverviewHostOperationResultNews.CancelPartySuccessButEventTicketsRefreshFailed).partyId)
            3.toByte() -> analytics.trackToastShow(origin, message, (news as PartiesOverviewHostOperationResultNews.CancelPartySuccess).partyId)
            4.toByte() -> analytics.trackToastClickDismiss(origin, message, (news as PartiesOverviewHostOperationResultNews.CancelPartySuccess).partyId)
            5.toByte() -> analytics.trackToastDismiss(origin, message, (news as PartiesOverviewHostOperationResultNews.CancelPartySuccess).partyId)
            6.toByte() -> analytics.trackToastShow(origin, message, (news as PartiesOverviewHostOperationResultNews.RemoveGuestsSuccess).partyId)
            7.toByte() -> analytics.trackToastClickDismiss(origin, message, (news as PartiesOverviewHostOperationResultNews.RemoveGuestsSuccess).partyId)
            else -> analytics.trackToastDismiss(origin, message, (news as PartiesOverviewHostOperationResultNews.RemoveGuestsSuccess).partyId)
        }
    }
}
