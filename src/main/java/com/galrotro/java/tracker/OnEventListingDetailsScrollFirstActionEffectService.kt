/*
 * Builds a deferred effect that tracks "event:listing:details:scroll_first" at schema version
 * 1.0.2 with the listing and event ids.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

@Inject
public class OnEventListingDetailsScrollFirstActionEffectService(
    public val actionCallback: OnEventListingDetailsScrollFirstAction
) {

    public fun eventListingDetailsScrollFirstEffect(
        listingId: String,
        eventId: Long,
    ): suspend CoroutineScope.((action: Any) -> Unit) -> Unit = {
        with(actionCallback as AnalyticsActionTrackerImpl) {
            // Both properties are required, so filterNotNull removes nothing and the map always
            // has three keys; for example, listing "L1" and event 7 give listing_id "L1" and
            // event_id "7".
            actionTracker.track(
                ArbitraryTrackerAction(
                    action = "event:listing:details:scroll_first",
                    props = arrayOf(
                        "schema_version" to "1.0.2",
                        "listing_id" to listingId.toString(),
                        "event_id" to eventId.toString()
                    ).filterNotNull().toMap()
                )
            )
        }
    }
}
