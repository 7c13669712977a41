/*
 * Tracks an event item being shown. eventItemShowEffect returns a lambda that ignores its
 * argument. When run, that lambda sends a map with a fixed schema version, a fixed item_type and
 * the given event id as the "event:item:show" action. For example, eventId 42 gives event_id "42".
 * The nested MetroFactory builds a service from each provider result.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider

public class OnEventItemShowActionEffectService(
    public val actionCallback: OnEventItemShowAction
) {
    /**
     * An event item is shown to the user
     */
    public fun eventItemShowEffect(eventId: Long): TrackerLambdaBlockType = { _ ->
        val mutableMaps = mutableListOf(
            Pair(
                "schema_version",
                "1.0.5"
            ),
            Pair(
                "event_id",
                "${eventId}"
            ),
            Pair(
                "item_type",
                "affirm_learn_more"
            ),
        )

        val trackerMap = mutableMaps
            .filterNotNull()
            .toMap()
        (this@OnEventItemShowActionEffectService
            .actionCallback as AnalyticsActionTrackerImpl)
            .actionTracker
            .track(action = ArbitraryTrackerAction(trackerMap, "event:item:show"))
    }

    @Deprecated(
        message = "Deprecated MetroFactory for OnEventItemShowActionEffectService"
    )
    public class MetroFactory(public val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory) : Provider<Any> {
        override fun invoke(): Any {
            // Each invoke call makes a new service; a provider result that does not implement
            // OnEventItemShowAction makes this cast throw ClassCastException.
            val delegate = actionCallback.invoke() as com.galrotro.java.tracker.OnEventItemShowAction
            return OnEventItemShowActionEffectService(delegate)
        }
    }
}
