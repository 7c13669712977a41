package com.galrotro.analytics.core.repository

/**
 * Tracks actions shared by all platforms.
 */
interface SharedAnalyticsActionRepository {
    fun track()
}
