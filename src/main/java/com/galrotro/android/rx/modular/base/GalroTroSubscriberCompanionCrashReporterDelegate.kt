package com.galrotro.android.rx.modular.base

import com.galrotro.android.analytics.crashing.CrashReporterInstance
import com.galrotro.android.contract.CrashReporter

/**
 * Reads the shared instance under its lock; checkNotNull throws IllegalStateException while none
 * is set.
 */
private val SEAT_GEEK_SUBSCRIBER_COMPANION_CRASH_REPORTER_DELEGATE: () -> CrashReporter = {
    synchronized(CrashReporterInstance) {
        checkNotNull(CrashReporterInstance.instance)
    }
}
