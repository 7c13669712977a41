/*
 * On each call, reads the shared crash reporter while locked on its holder object, throwing
 * IllegalStateException when none is set.
 */
package com.galrotro.android.rx.modular.base

import com.galrotro.android.analytics.crashing.CrashReporterInstance
import com.galrotro.android.contract.CrashReporter

internal val defaultCrashReporterDelegate: () -> CrashReporter = {
    synchronized(CrashReporterInstance) {
        checkNotNull(CrashReporterInstance.instance)
    }
}
