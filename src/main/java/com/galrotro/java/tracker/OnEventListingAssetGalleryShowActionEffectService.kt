/*
 * Tracks an image gallery on a listing card being shown. eventListingAssetGalleryShowEffect
 * captures asset counts, the UI origin and optional listing details, and returns a lambda. When
 * run, that lambda turns them into a string map and sends it as the
 * "event:listing:asset_gallery:show" action through the callback's tracker. Required values always
 * appear, while each optional one appears only when non-null. The nested MetroFactory produces a
 * service by wrapping an analytics provider's result.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider

public class OnEventListingAssetGalleryShowActionEffectService(
    public val actionCallback: OnEventListingAssetGalleryShowAction
) {
    /**
     * An image gallery on a listing card is shown to the user
     */
    public fun eventListingAssetGalleryShowEffect(
        eventId: Long,
        numImages: Long,
        numPanos: Long,
        numSeatFeatures: Long,
        numVideos: Long,
        uiOrigin: TsmEnumListingAssetGalleryUiOrigin,
        listingId: String? = null,
        numUgcImages: Long? = null,
        contentType: TsmEnumEventListingAssetGalleryContentType? = null
    ): TrackerLambdaBlockType = { _ ->
        val mutableMaps = mutableListOf(
            Pair(
                "schema_version",
                "1.0.7"
            ),
            Pair(
                "event_id",
                "${eventId}"
            ),
            Pair(
                "num_images",
                "${numImages}"
            ),
            Pair(
                "num_panos",
                "${numPanos}"
            ),
            Pair(
                "num_seat_features",
                "${numSeatFeatures}"
            ),
            Pair(
                "num_videos",
                "${numVideos}"
            ),
            Pair(
                "ui_origin",
                "${uiOrigin.serializedName}"
            ),
            listingId?.run {
                // Each optional entry yields null when its argument is null; filterNotNull then
                // drops it, so the key is missing rather than carrying "null".
                Pair(
                    "listing_id",
                    "${listingId}"
                )
            },
            numUgcImages?.run {
                // For example, numUgcImages 3 adds num_ugc_images "3", while numUgcImages and
                // contentType null with listingId "x" leave eight keys, including listing_id.
                Pair(
                    "num_ugc_images",
                    "${numUgcImages}"
                )
            },
            contentType?.run {
                Pair(
                    "content_type",
                    "${contentType.serializedName}"
                )
            },
        )

        val trackerMap = mutableMaps
            .filterNotNull()
            .toMap()
        (this@OnEventListingAssetGalleryShowActionEffectService
            .actionCallback as AnalyticsActionTrackerImpl)
            .actionTracker
            .track(action = ArbitraryTrackerAction(trackerMap, "event:listing:asset_gallery:show"))
    }

    @Deprecated(
        message = "Deprecated MetroFactory for OnEventListingAssetGalleryShowActionEffectService"
    )
    public class MetroFactory(public val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory) : Provider<Any> {
        override fun invoke(): Any {
            // Each invoke builds a new service; the provider's result must implement
            // OnEventListingAssetGalleryShowAction and, for the returned block to run, be an
            // AnalyticsActionTrackerImpl.
            val delegate = actionCallback.invoke() as com.galrotro.java.tracker.OnEventListingAssetGalleryShowAction
            return OnEventListingAssetGalleryShowActionEffectService(delegate)
        }
    }
}
