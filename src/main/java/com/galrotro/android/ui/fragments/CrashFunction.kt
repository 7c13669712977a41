/*
 * Adapts a crash reporter into a function of Throwable that forwards each error to its crash
 * method.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.android.analytics.crashing.CrashReporterInstance

internal class CrashFunction(private val instance: CrashReporterInstance) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        instance.crash(throwable)
    }
}
