/*
 * Builds a deferred effect reporting a failed drawer accept: the returned suspend lambda sends one
 * ArbitraryTrackerAction whose string map always carries schema version, error code, error message
 * and UI origin.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Inject

import kotlinx.coroutines.CoroutineScope

@Inject
public class OnTicketAcknowledgementsDrawerAcceptFailedActionEffectService(
    public val actionCallback: OnTicketAcknowledgementsDrawerAcceptFailedAction,
) {
    public fun ticketAcknowledgementsDrawerAcceptFailedEffect(errorCode: Long, errorMessage: String, eventId: Long? = null, domainSlug: String? = null): suspend CoroutineScope.((Any?) -> Unit) -> Unit = {
        (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                buildMap {
                    put("schema_version", "1.0.0")
                    put("error_code", errorCode.toString())
                    put("error_message", errorMessage.toString())
                    put("ui_origin", "event_tickets")
                    // Optional ids are added only when non-null; errorCode 500 with no eventId
                    // gives error_code "500" and no event_id key.
                    eventId?.let { put("event_id", it.toString()) }
                    domainSlug?.let { put("domain_slug", it.toString()) }
                },
                "ticket_acknowledgements:drawer:accept_failed",
            ),
        )
    }
}
