package com.galrotro.android.analytics.attribution

import com.galrotro.android.contract.CrashReporter

/**
 * Failsafe callback for purchase tracking errors
 */
internal class TrackPurchaseFailsafe(
    private val receiver: CrashReporter,
) : (Throwable) -> Unit {
    /**
     * Hands the error to failsafe on the bound receiver.
     */
    override fun invoke(p0: Throwable) {
        receiver.failsafe(p0)
    }
}
