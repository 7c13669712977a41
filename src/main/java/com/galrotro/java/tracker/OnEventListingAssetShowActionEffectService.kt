/*
 * Builds a deferred analytics effect that records an "event:listing:asset:show" action, at schema
 * version 1.1.0, through the injected callback's action tracker. Nothing is sent until the
 * returned suspend lambda is invoked.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

@Inject
public class OnEventListingAssetShowActionEffectService(
    public val actionCallback: OnEventListingAssetShowAction
) {

    /**
     * A null seatFeatureId leaves out the seat_feature_id key, while 42 adds "seat_feature_id" to
     * "42".
     */
    public fun eventListingAssetShowEffect(
        contentType: TsmEnumEventListingAssetContentType,
        mediaType: TsmEnumEventListingAssetMediaType,
        eventId: Long,
        listingId: String,
        seatFeatureId: Long? = null,
    ): suspend CoroutineScope.((action: Any) -> Unit) -> Unit = {
        with(actionCallback as AnalyticsActionTrackerImpl) {
            // This only works if actionCallback is an AnalyticsActionTrackerImpl; otherwise the
            // cast throws ClassCastException.
            actionTracker.track(
                ArbitraryTrackerAction(
                    action = "event:listing:asset:show",
                    props = arrayOf(
                        "schema_version" to "1.1.0",
                        "content_type" to contentType.serializedName,
                        "media_type" to mediaType.serializedName,
                        "event_id" to eventId.toString(),
                        "listing_id" to listingId.toString(),
                        seatFeatureId?.let { "seat_feature_id" to it.toString() }
                    ).filterNotNull().toMap()
                )
            )
        }
    }
}
