/*
 * Implements the shared analytics action repository, where track() throws NullPointerException
 * with message "action" whenever it is called.
 */
package com.galrotro.android.analytics.data.repository

import com.galrotro.analytics.core.repository.SharedAnalyticsActionRepository

class PlaceholderSharedAnalyticsActionRepository : SharedAnalyticsActionRepository {
    override fun track() {
        throw NullPointerException("action")
    }
}
