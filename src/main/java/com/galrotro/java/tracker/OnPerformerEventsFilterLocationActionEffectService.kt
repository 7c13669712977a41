/*
 * Builds a deferred tracking effect for the performer events location filter. Calling the method
 * only captures its arguments. Running the returned suspend lambda casts the injected callback to
 * AnalyticsActionTrackerImpl and tracks a named ArbitraryTrackerAction through that object's
 * actionTracker.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Tracking effect service for the `performer:events:filter:location` action
 */
public class OnPerformerEventsFilterLocationActionEffectService @Inject constructor(
    public val actionCallback: OnPerformerEventsFilterLocationAction,
) {
    /**
     * performer_id and filter_type, as the enum's serializedName, are always sent. page_view_id is
     * added only when pageViewId is non-null, since filterNotNull drops the null pair before
     * toMap.
     */
    public fun performerEventsFilterLocationEffect(
        performerId: Long,
        filterType: TsmEnumPerformerEventsFilterFilterType,
        pageViewId: String?,
    ): suspend CoroutineScope.((Any) -> Unit) -> Unit = {
        (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                arrayOf<Pair<String, String>?>(
                    "schema_version" to "1.0.1",
                    "performer_id" to performerId.toString(),
                    "filter_type" to filterType.serializedName,
                    pageViewId?.let { "page_view_id" to it.toString() }
                ).filterNotNull().toMap(),
                "performer:events:filter:location"
            )
        )
    }
}
