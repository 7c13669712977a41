/*
 * Sends the failure inside a failed parties-overview news observation to the global crash
 * reporter.
 */
package com.galrotro.eventtickets.view.compose

import com.galrotro.android.analytics.crashing.ObservabilityForwardingCrashReporter
import com.galrotro.android.contract.CrashReporter
import com.galrotro.news.core.failure.NewsObservationFailureDomain

/**
 * Throws ClassCastException unless the installed reporter is an
 * ObservabilityForwardingCrashReporter.
 */
internal fun reportPartiesOverviewFailure(domain: NewsObservationFailureDomain) {
    (CrashReporter.crashReporter as ObservabilityForwardingCrashReporter).failsafe(domain.failure)
}
