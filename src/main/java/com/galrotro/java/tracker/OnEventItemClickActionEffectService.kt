/*
 * Builds a deferred tracking block for an event item click. eventItemClickEffect captures its
 * arguments and returns a lambda. Only when that lambda runs does it turn the arguments into
 * strings and track them as the "event:item:click" action through the callback's tracker.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider

public class OnEventItemClickActionEffectService(
    public val actionCallback: OnEventItemClickAction
) {
    /**
     * An event item is clicked
     */
    public fun eventItemClickEffect(
        eventId: Long,
        itemType: TsmEnumEventItemItemType,
        listingId: String? = null
    ): TrackerLambdaBlockType = { _ ->
        val mutableMaps = mutableListOf(
            Pair(
                "schema_version",
                "1.3.4"
            ),
            Pair(
                "event_id",
                "${eventId}"
            ),
            Pair(
                "item_type",
                "${itemType.serializedName}"
            ),
            listingId?.run {
                // A null listingId skips run and leaves a null entry here, which filterNotNull
                // drops, so the map then has no listing_id key.
                Pair(
                    "listing_id",
                    "${listingId}"
                )
            },
        )

        val trackerMap = mutableMaps
            .filterNotNull()
            .toMap()
        (this@OnEventItemClickActionEffectService
            .actionCallback as AnalyticsActionTrackerImpl)
            .actionTracker
            .track(action = ArbitraryTrackerAction(trackerMap, "event:item:click"))
    }

    @Deprecated(
        message = "Deprecated MetroFactory for OnEventItemClickActionEffectService"
    )
    public class MetroFactory(public val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory) : Provider<Any> {
        override fun invoke(): Any {
            // The provider's result must implement OnEventItemClickAction, and the returned block
            // later also requires it to be an AnalyticsActionTrackerImpl.
            val delegate = actionCallback.invoke() as com.galrotro.java.tracker.OnEventItemClickAction
            return OnEventItemClickActionEffectService(delegate)
        }
    }
}
