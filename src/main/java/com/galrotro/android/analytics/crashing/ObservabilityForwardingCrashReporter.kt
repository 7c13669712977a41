package com.galrotro.android.analytics.crashing

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.ObservabilityReporterDefaults

/**
 * Decorator that forwards certain calls to [ObservabilityReporterDefaults.observabilityReporter]
 */
class ObservabilityForwardingCrashReporter(
    private val delegate: CrashReporter
) : CrashReporter by delegate {
    override fun failsafe(throwable: Throwable?) {
        delegate.failsafe(throwable)
        // The delegate always receives the call, null included; only non-null throwables also
        // reach the observability reporter.
        if (throwable != null) {
            ObservabilityReporterDefaults.observabilityReporter.recordError(throwable)
        }
    }
}
