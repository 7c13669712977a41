/*
 * Function object run with a coroutine scope that turns one tracker action into an event property
 * map and strips the attributes SdkAnalytics lists for exclusion, so they do not reach a third
 * party client.
 */
package com.galrotro.android.sdk.analytics

import com.galrotro.java.tracker.TrackerAction
import kotlinx.coroutines.CoroutineScope

@Suppress("KotlinConstructor")
internal class SdkAnalyticsTrackLambda constructor(
    private val trackerAction: TrackerAction,
    private val analytics: SdkAnalytics,
) : Function1<CoroutineScope, Unit> {
    override fun invoke(scope: CoroutineScope) {
        // The cast requires buildEventProperties to return a map that supports removal, because
        // the loop below edits it in place. Removing a key that is absent does nothing, so a map
        // of sdk_client_id, is_sdk and screen keeps only screen, and a map of screen alone is left
        // as it is.
        @Suppress("UNCHECKED_CAST")
        val map = trackerAction.buildEventProperties() as MutableMap<String, String>

        // Exclude attributes from event sent to third party client
        SdkAnalytics.ATTRIBUTES_TO_EXCLUDE_FROM_THIRD_PARTY_CLIENT.forEach { attribute ->
            map.remove(attribute)
        }

        TODO()
    }
}
