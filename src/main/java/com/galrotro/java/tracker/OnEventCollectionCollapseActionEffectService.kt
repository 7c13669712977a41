/*
 * Records an "event:collection:collapse" analytics action for the venue areas collection on the
 * event page. The effect method returns a suspend lambda that, once run, casts the injected
 * callback to AnalyticsActionTrackerImpl and tracks a fixed-schema property map. MetroFactory
 * builds the service from the tracker provider.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnEventCollectionCollapseActionEffectService(
    val actionCallback: OnEventCollectionCollapseAction,
) {
    /**
     * Only eventId and pageViewId vary; every other value is constant, with collection_id always
     * "-1". No pair is null, so filterNotNull removes nothing, and the lambda's function argument
     * is never called.
     */
    fun eventCollectionCollapseEffect(
        eventId: Long,
        pageViewId: String
    ): suspend CoroutineScope.((Any) -> Unit) -> Unit = {
        val actionTracker = (actionCallback as AnalyticsActionTrackerImpl).actionTracker
        val properties = arrayOf(
            "schema_version" to "1.2.0",
            "event_id" to eventId.toString(),
            "collection_display_name" to "Venue areas",
            "collection_id" to ((-1L)).toString(),
            "ui_origin" to "map_legend",
            "collection_type" to "venue_areas",
            "page" to "event",
            "page_view_id" to pageViewId.toString(),
        ).filterNotNull().toMap()
        actionTracker.track(ArbitraryTrackerAction(properties, "event:collection:collapse"))
    }

    @Deprecated("")
    class MetroFactory(
        val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
    ) : Provider<OnEventCollectionCollapseActionEffectService> {
        /**
         * Fails at invoke time if the provider's result does not implement
         * OnEventCollectionCollapseAction.
         */
        override operator fun invoke(): OnEventCollectionCollapseActionEffectService = OnEventCollectionCollapseActionEffectService(
            actionCallback = actionCallback.invoke() as com.galrotro.java.tracker.OnEventCollectionCollapseAction,
        )
    }
}
