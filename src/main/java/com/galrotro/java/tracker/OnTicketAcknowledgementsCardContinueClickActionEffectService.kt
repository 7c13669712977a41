/*
 * Builds a deferred tracking effect for the card continue click: when the returned suspend lambda
 * runs, it sends one ArbitraryTrackerAction with a fixed event name and a string-valued map
 * through the tracker held by AnalyticsActionTrackerImpl.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Inject

import kotlinx.coroutines.CoroutineScope

@Inject
public class OnTicketAcknowledgementsCardContinueClickActionEffectService(
    public val actionCallback: OnTicketAcknowledgementsCardContinueClickAction,
) {
    public fun ticketAcknowledgementsCardContinueClickEffect(domainSlug: String? = null, eventId: Long? = null): suspend CoroutineScope.((Any?) -> Unit) -> Unit = {
        (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                buildMap {
                    put("schema_version", "1.0.0")
                    put("ui_origin", "event_tickets")
                    // A null argument leaves its key out entirely; eventId 42 becomes the string
                    // "42".
                    eventId?.let { put("event_id", it.toString()) }
                    domainSlug?.let { put("domain_slug", it.toString()) }
                },
                "ticket_acknowledgements:card:continue:click",
            ),
        )
    }
}
