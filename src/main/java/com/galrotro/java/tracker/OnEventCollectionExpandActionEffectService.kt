/*
 * Records an "event:collection:expand" analytics action for the venue areas collection on the
 * event page. The effect method returns a suspend lambda that, once run, casts the injected
 * callback to AnalyticsActionTrackerImpl and tracks a fixed-schema property map. MetroFactory
 * builds the service from the tracker provider.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnEventCollectionExpandActionEffectService(
    val actionCallback: OnEventCollectionExpandAction,
) {
    /**
     * The keys and values match the collapse effect, and only the action name differs. toMap keeps
     * insertion order, so here collection_id comes before collection_display_name. The lambda's
     * function argument is never called.
     */
    fun eventCollectionExpandEffect(
        eventId: Long,
        pageViewId: String
    ): suspend CoroutineScope.((Any) -> Unit) -> Unit = {
        val actionTracker = (actionCallback as AnalyticsActionTrackerImpl).actionTracker
        val properties = arrayOf(
            "schema_version" to "1.2.0",
            "event_id" to eventId.toString(),
            "collection_id" to ((-1L)).toString(),
            "collection_display_name" to "Venue areas",
            "ui_origin" to "map_legend",
            "collection_type" to "venue_areas",
            "page" to "event",
            "page_view_id" to pageViewId.toString(),
        ).filterNotNull().toMap()
        actionTracker.track(ArbitraryTrackerAction(properties, "event:collection:expand"))
    }

    @Deprecated("")
    class MetroFactory(
        val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
    ) : Provider<OnEventCollectionExpandActionEffectService> {
        /**
         * Fails at invoke time if the provider's result does not implement
         * OnEventCollectionExpandAction.
         */
        override operator fun invoke(): OnEventCollectionExpandActionEffectService = OnEventCollectionExpandActionEffectService(
            actionCallback = actionCallback.invoke() as com.galrotro.java.tracker.OnEventCollectionExpandAction,
        )
    }
}
