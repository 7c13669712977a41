/*
 * Wraps an Analytics instance. Its track extension calls the lambda to build the TrackerAction and
 * passes the result straight to analytics.track.
 */
package com.galrotro.android.discovery

import com.galrotro.android.analytics.Analytics
import com.galrotro.java.tracker.TrackerAction

class DiscoveryAnalytics(val analytics: Analytics) {
    data class ViewData(
        val visiblePosition: Long? = null,
        val maxItemsInView: Long? = 1L,
    )
}

fun DiscoveryAnalytics.track(func: () -> TrackerAction) {
    analytics.track(func())
}
