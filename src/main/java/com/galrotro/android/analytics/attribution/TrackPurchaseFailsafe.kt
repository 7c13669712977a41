package com.galrotro.android.analytics.attribution

import com.galrotro.android.contract.CrashReporter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Failsafe callback for purchase tracking errors
 */
internal class TrackPurchaseFailsafe protected constructor() :
    FunctionReferenceImpl(0, null, null, null, 0),
    Function1<Throwable, Unit> {
    /**
     * Hands the error to failsafe on the bound receiver. The receiver must be a CrashReporter, or
     * the cast throws ClassCastException.
     */
    override fun invoke(p0: Throwable) {
        (this.receiver as CrashReporter).failsafe(p0)
    }
}
