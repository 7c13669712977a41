/*
 * Forwards every error it receives to the fragment's crash reporter and does nothing else.
 */
package com.galrotro.legacy.checkout.view

internal class CrashReportingErrorListener(
    private val fragment: LegacyCheckoutFragment
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        fragment.crashReporter.crash(throwable)
    }
}
