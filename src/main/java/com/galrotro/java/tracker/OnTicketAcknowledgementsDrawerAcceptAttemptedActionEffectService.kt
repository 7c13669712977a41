/*
 * Produces a deferred tracking effect: invoking the returned suspend lambda sends one
 * ArbitraryTrackerAction, named for the drawer accept attempt, through the tracker held by
 * AnalyticsActionTrackerImpl.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Inject

import kotlinx.coroutines.CoroutineScope

@Inject
public class OnTicketAcknowledgementsDrawerAcceptAttemptedActionEffectService(
    public val actionCallback: OnTicketAcknowledgementsDrawerAcceptAttemptedAction,
) {
    /**
     * The callback must be an AnalyticsActionTrackerImpl, or the cast throws ClassCastException
     * once the lambda runs.
     */
    public fun ticketAcknowledgementsDrawerAcceptAttemptedEffect(domainSlug: String? = null, eventId: Long? = null): suspend CoroutineScope.((Any?) -> Unit) -> Unit = {
        (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                buildMap {
                    put("schema_version", "1.0.0")
                    put("ui_origin", "event_tickets")
                    eventId?.let { put("event_id", it.toString()) }
                    domainSlug?.let { put("domain_slug", it.toString()) }
                },
                "ticket_acknowledgements:drawer:accept_attempted",
            ),
        )
    }
}
