package com.galrotro.twofactor.view

import com.galrotro.android.contract.CrashReporter
import com.galrotro.news.core.failure.NewsObservationFailureDomain

/**
 * Default `onFailure` handler. Reports the [NewsObservationFailureDomain] to the failsafe
 * crash reporter.
 */
internal suspend fun reportNewsObservationFailure(domain: NewsObservationFailureDomain) {
    // Only the wrapped failure is reported, not the domain object.
    CrashReporter.crashReporter.failsafe(domain.failure)
}
