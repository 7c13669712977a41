/*
 * Stands in as the shared tracker: each track call reports a "Not implemented" throwable through
 * crashReporter.failsafe and records no event.
 */
package com.galrotro.analytics.data.repository

import com.galrotro.analytics.core.repository.SharedAnalyticsActionRepository
import com.galrotro.android.contract.CrashReporter

class SharedAnalyticsActionRepositoryImpl(
    val crashReporter: CrashReporter
) : SharedAnalyticsActionRepository {
    override fun track() {
        // Shared tracking is not implemented; report it instead
        crashReporter.failsafe(Throwable("Not implemented"))
    }
}
