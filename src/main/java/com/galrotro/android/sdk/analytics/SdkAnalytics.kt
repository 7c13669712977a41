package com.galrotro.android.sdk.analytics

import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TrackerAction

@Suppress("KotlinConstructor")
internal open class SdkAnalytics constructor() : ActionTracker {
    override fun track(trackerAction: TrackerAction) {
        TODO()
    }

    /**
     * Shared with SdkAnalyticsTrackLambda, which removes these keys from each event's properties
     * before they are passed on.
     */
    companion object {
        /**
         * List of attributes that will be excluded from event sent to third party client
         */
        val ATTRIBUTES_TO_EXCLUDE_FROM_THIRD_PARTY_CLIENT: List<String> = listOf(
            "sdk_client_id",
            "is_sdk"
        )
    }
}
