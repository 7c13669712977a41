/*
 * Records event-tickets toast analytics for a party creation result, as a callable that
 * collectCreationResult hands to the toast as its shown, close and dismissed callbacks. The Byte
 * selector chooses both the tracking call and the creation news subtype whose party id is
 * reported.
 */
package com.galrotro.eventtickets.view.compose

import com.galrotro.parties.presentation.PartiesCreationResultNews
import com.galrotro.parties.presentation.PartiesToastAnalytics

internal class EventTicketsCreationToastAction(
    private val analytics: PartiesToastAnalytics,
    private val message: String,
    private val news: PartiesCreationResultNews,
    private val classId: Byte,
) : () -> Unit {

    private val origin = PartiesToastAnalytics.PartiesToastUiOrigin.EVENT_TICKETS

    override fun invoke() {
        // Values 0–2 track show, close click and dismiss for the refresh-failed result. Values 3–4
        // track show and close click for plain success, and every other value tracks dismiss for
        // plain success. A subtype mismatch throws ClassCastException on the cast.
        when (classId) {
            0.toByte() -> analytics.trackToastShow(origin, message, (news as PartiesCreationResultNews.PartyCreatedButEventTicketsRefreshFailed).partyId)
            1.toByte() -> analytics.trackToastClickDismiss(origin, message, (news as PartiesCreationResultNews.PartyCreatedButEventTicketsRefreshFailed).partyId)
            2.toByte() -> analytics.trackToastDismiss(origin, message, (news as PartiesCreationResultNews.PartyCreatedButEventTicketsRefreshFailed).partyId)
            3.toByte() -> analytics.trackToastShow(origin, message, (news as PartiesCreationResultNews.PartyCreatedSuccessfully).partyId)
            4.toByte() -> analytics.trackToastClickDismiss(origin, message, (news as PartiesCreationResultNews.PartyCreatedSuccessfully).partyId)
            else -> analytics.trackToastDismiss(origin, message, (news as PartiesCreationResultNews.PartyCreatedSuccessfully).partyId)
        }
    }
}
