package com.galrotro.android.analytics.crashing

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.ObservabilityReporterDefaults

/**
 * Decorator that forwards certain calls to [ObservabilityReporterDefaults.observabilityReporter]
 */
class ObservabilityForwardingCrashReporter(
    private val delegate: CrashReporter
) : CrashReporter by delegate, com.galrotro.android.analytics.crashing.CrashReporter {
    // The analytics surface that Analytics reports through: a long key is recorded as its text,
    // and the email is not recorded (the reporters take no email).
    override fun setLong(key: String, value: Long) = delegate.setString(key, value.toString())

    override fun setUserEmail(email: String) = Unit

    override fun failsafe(throwable: Throwable?) {
        delegate.failsafe(throwable)
        // The delegate always receives the call, null included; only non-null throwables also
        // reach the observability reporter.
        if (throwable != null) {
            ObservabilityReporterDefaults.observabilityReporter.recordError(throwable)
        }
    }
}
