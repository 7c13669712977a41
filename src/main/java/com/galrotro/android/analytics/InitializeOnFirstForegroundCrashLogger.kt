/*
 * Reports an error from the first-foreground location stream through the crash reporter's crash
 * call.
 */
package com.galrotro.android.analytics

internal class InitializeOnFirstForegroundCrashLogger(
    private val analytics: Analytics,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        analytics.crashReporter.crash(throwable)
    }
}
