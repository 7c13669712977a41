/*
 * Tracks the user closing a listing's image gallery. eventListingAssetGalleryCollapseEffect
 * returns a lambda that, when invoked, sends event_id and listing_id as strings with a fixed
 * schema version under the "event:listing:asset_gallery:collapse" action. All three entries are
 * always present, so filterNotNull removes nothing here.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider

/**
 * actionCallback must at runtime be an AnalyticsActionTrackerImpl, since the returned block casts
 * it to reach actionTracker; the cast happens each time the block runs, not at construction.
 */
public class OnEventListingAssetGalleryCollapseActionEffectService(
    public val actionCallback: OnEventListingAssetGalleryCollapseAction
) {
    /**
     * An image gallery is closed by the user
     */
    public fun eventListingAssetGalleryCollapseEffect(
        eventId: Long,
        listingId: String
    ): TrackerLambdaBlockType = { _ ->
        val mutableMaps = mutableListOf(
            Pair(
                "schema_version",
                "1.0.0"
            ),
            Pair(
                "event_id",
                "${eventId}"
            ),
            Pair(
                "listing_id",
                "${listingId}"
            ),
        )

        val trackerMap = mutableMaps
            .filterNotNull()
            .toMap()
        (this@OnEventListingAssetGalleryCollapseActionEffectService
            .actionCallback as AnalyticsActionTrackerImpl)
            .actionTracker
            .track(action = ArbitraryTrackerAction(trackerMap, "event:listing:asset_gallery:collapse"))
    }

    @Deprecated(
        message = "Deprecated MetroFactory for OnEventListingAssetGalleryCollapseActionEffectService"
    )
    public class MetroFactory(public val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory) : Provider<Any> {
        override fun invoke(): Any {
            val delegate = actionCallback.invoke() as OnEventListingAssetGalleryCollapseAction
            return OnEventListingAssetGalleryCollapseActionEffectService(delegate)
        }
    }
}
