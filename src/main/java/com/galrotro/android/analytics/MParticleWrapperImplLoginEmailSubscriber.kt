/*
 * Reports each loginEmail error to the crash reporter through failsafe; as a doOnError callback it
 * leaves the error flowing to the subscriber.
 */
package com.galrotro.android.analytics

import com.galrotro.android.contract.CrashReporter

internal class MParticleWrapperImplLoginEmailSubscriber(
    private val crashReporter: CrashReporter
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        crashReporter.failsafe(error)
    }
}
