package com.galrotro.android.analytics.crashing

import com.galrotro.android.contract.CrashReporter
import kotlin.jvm.JvmStatic

// Static access point to the CrashReporter; instance must be set before crash() or failsafe() is called
object CrashReporterInstance {
    @JvmStatic
    internal var instance: CrashReporter? = null

    @JvmStatic
    fun crash(throwable: Throwable?) {
        // A null throwable is swapped for an IllegalArgumentException, so the faulty call is still
        // reported.
        if (throwable == null) {
            crash(IllegalArgumentException("crash() should be called with a non-null Throwable"))
        } else {
            // If instance is unset, checkNotNull throws IllegalStateException.
            checkNotNull(instance).crash(throwable)
        }
    }

    @JvmStatic
    fun failsafe(throwable: Throwable?) {
        if (throwable == null) {
            failsafe(IllegalArgumentException("failsafe() should be called with a non-null Throwable"))
        } else {
            checkNotNull(instance).failsafe(throwable)
        }
    }
}
