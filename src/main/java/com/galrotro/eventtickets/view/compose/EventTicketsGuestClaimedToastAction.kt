/*
 * Records event-tickets toast analytics for a guest's successful ticket claim, as a callable used
 * for the toast's shown, close and dismissed callbacks.
 */
package com.galrotro.eventtickets.view.compose

import com.galrotro.parties.presentation.PartiesToastAnalytics
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimedNews

internal class EventTicketsGuestClaimedToastAction(
    private val analytics: PartiesToastAnalytics,
    private val message: String,
    private val news: PartiesGuestClaimedNews,
    private val classId: Byte,
) : () -> Unit {

    private val origin = PartiesToastAnalytics.PartiesToastUiOrigin.EVENT_TICKETS

    override fun invoke() {
        // 0 tracks show, 1 close click, and every other value dismiss. Each reports the party id
        // after casting news to the single success subtype.
        when (classId) {
            0.toByte() -> analytics.trackToastShow(origin, message, (news as PartiesGuestClaimedNews.PartyClaimedTicketsSuccessfully).partyId)
            1.toByte() -> analytics.trackToastClickDismiss(origin, message, (news as PartiesGuestClaimedNews.PartyClaimedTicketsSuccessfully).partyId)
            else -> analytics.trackToastDismiss(origin, message, (news as PartiesGuestClaimedNews.PartyClaimedTicketsSuccessfully).partyId)
        }
    }
}
