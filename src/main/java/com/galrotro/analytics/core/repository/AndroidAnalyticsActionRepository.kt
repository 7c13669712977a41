package com.galrotro.analytics.core.repository

import com.galrotro.analytics.core.model.AndroidAnalyticsActionTarget.AnalyticsAction

/**
 * Sends an Android analytics action to the trackers.
 */
interface AndroidAnalyticsActionRepository {
    fun track(action: AnalyticsAction)
}
