/*
 * Sends the "event:listing:asset_gallery:scroll_first" tracking action.
 * eventListingAssetGalleryScrollFirstEffect captures eventId and listingId and returns a lambda
 * that, when run, sends them as strings with a fixed schema version through the callback's
 * tracker. For example, eventId 7 and listingId "a" give event_id "7" and listing_id "a".
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider

public class OnEventListingAssetGalleryScrollFirstActionEffectService(
    public val actionCallback: OnEventListingAssetGalleryScrollFirstAction
) {
    /**
     * The user manually scrolls the asset images for the first time
     */
    public fun eventListingAssetGalleryScrollFirstEffect(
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
        (this@OnEventListingAssetGalleryScrollFirstActionEffectService
            .actionCallback as AnalyticsActionTrackerImpl)
            .actionTracker
            .track(action = ArbitraryTrackerAction(trackerMap, "event:listing:asset_gallery:scroll_first"))
    }

    @Deprecated(
        message = "Deprecated MetroFactory for OnEventListingAssetGalleryScrollFirstActionEffectService"
    )
    public class MetroFactory(public val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory) : Provider<Any> {
        override fun invoke(): Any {
            // invoke asks the provider factory for its object on every call and wraps it in a new
            // service; the object must implement OnEventListingAssetGalleryScrollFirstAction or
            // this cast throws.
            val delegate = actionCallback.invoke() as OnEventListingAssetGalleryScrollFirstAction
            return OnEventListingAssetGalleryScrollFirstActionEffectService(delegate)
        }
    }
}
