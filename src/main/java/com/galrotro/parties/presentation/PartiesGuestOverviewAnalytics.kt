/*
 * Builds deferred analytics effects for the party guest overview. Each method captures its ids and
 * returns a suspend lambda. When that lambda is run in a coroutine scope, it sends a show or
 * dismiss event to the tracker and never uses the message callback it receives.
 */
package com.galrotro.parties.presentation

import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmPartiesPartiesGuestOverviewDismiss
import com.galrotro.java.tracker.TsmPartiesPartiesGuestOverviewShow
import kotlinx.coroutines.CoroutineScope

/**
 * This class collects the Party guest overview's analytics information and sends
 * it to the [ActionTracker].
 */
class PartiesGuestOverviewAnalytics(val analytics: ActionTracker) {

    /**
     * Calling this only captures the arguments, and the dismiss event is tracked when the returned
     * lambda is invoked. The ids are passed positionally with ticketIds before eventId, unlike
     * this parameter list, so reordering either list changes which value lands where.
     */
    fun trackGuestOverviewDismiss(
        partyId: Long,
        hostId: Long,
        eventId: Long,
        ticketIds: String,
    ): suspend CoroutineScope.((PartiesOverviewMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmPartiesPartiesGuestOverviewDismiss(
                partyId,
                hostId,
                ticketIds,
                eventId,
            )
        )
    }

    /**
     * Works like the dismiss tracker: the event is sent only when the lambda runs, and ticketIds
     * again goes before eventId.
     */
    fun trackGuestOverviewShow(
        partyId: Long,
        hostId: Long,
        eventId: Long,
        ticketIds: String,
    ): suspend CoroutineScope.((PartiesOverviewMessage) -> Unit) -> Unit = {
        analytics.track(
            TsmPartiesPartiesGuestOverviewShow(
                partyId,
                hostId,
                ticketIds,
                eventId,
            )
        )
    }
}
