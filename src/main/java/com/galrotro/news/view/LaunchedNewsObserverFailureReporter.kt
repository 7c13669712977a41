/*
 * Reports a news observation failure by passing its failure value to the shared CrashReporter's
 * failsafe.
 */
package com.galrotro.news.view

import com.galrotro.android.contract.CrashReporter
import com.galrotro.news.core.failure.NewsObservationFailureDomain

class LaunchedNewsObserverFailureReporter {
    suspend operator fun invoke(domain: NewsObservationFailureDomain) {
        CrashReporter.crashReporter.failsafe(domain.failure)
    }
}
