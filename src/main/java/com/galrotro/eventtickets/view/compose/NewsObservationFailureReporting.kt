package com.galrotro.eventtickets.view.compose

import com.galrotro.android.analytics.crashing.ObservabilityForwardingCrashReporter
import com.galrotro.android.contract.CrashReporter
import com.galrotro.news.core.failure.NewsObservationFailureDomain

/**
 * Reports news observation failures to the crash reporting system.
 *
 * This function forwards failures that occur during news observation to the application's
 * crash reporting mechanism. It extracts the failure from the NewsObservationFailureDomain
 * and passes it to the CrashReporter's failsafe.
 *
 * @param domain The NewsObservationFailureDomain containing the failure details to be reported.
 *               Expected to be a [NewsObservationFailureDomain.Impl].
 *
 * @throws ClassCastException if the provided domain is not of the expected Impl type.
 *
 * @see NewsObservationFailureDomain
 * @see CrashReporter
 * @see ObservabilityForwardingCrashReporter
 */
private suspend fun reportNewsObservationFailure(domain: NewsObservationFailureDomain) {
    val crashReporter = CrashReporter.crashReporter
    // Both casts throw ClassCastException if the domain is not an Impl or the global reporter is
    // not an ObservabilityForwardingCrashReporter, so this failure handler can itself throw.
    val failure = (domain as NewsObservationFailureDomain.Impl).failure
    (crashReporter as ObservabilityForwardingCrashReporter).failsafe(failure)
}
