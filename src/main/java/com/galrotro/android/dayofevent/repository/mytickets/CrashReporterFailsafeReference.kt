package com.galrotro.android.dayofevent.repository.mytickets

import com.galrotro.android.contract.CrashReporter

/**
 * This is a bound reference to CrashReporter.failsafe.
 */
internal class CrashReporterFailsafeReference(private val receiver: CrashReporter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        receiver.failsafe(error)
    }
}
