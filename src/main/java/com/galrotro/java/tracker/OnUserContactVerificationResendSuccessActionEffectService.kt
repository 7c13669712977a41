/*
 * Builds a suspend effect that records the resend-success event for email contact verification,
 * with no values supplied by the caller. Its factory casts the analytics tracker factory's output
 * to the action interface, and the effect casts that object to AnalyticsActionTrackerImpl, so both
 * need it to be that class.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserContactVerificationResendSuccessActionEffectService(
    @JvmField val actionCallback: OnUserContactVerificationResendSuccessAction
) {
    /**
     * Each run sends the same two-entry map, because the null slot is filtered out, and the
     * dispatch function is never called.
     */
    fun userContactVerificationResendSuccessEffect(): suspend CoroutineScope.((Any) -> Unit) -> Unit = { _ ->

        (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                arrayOf(
                    "schema_version" to "1.1.1", 
                    "contact_type" to "email", 
                    null
                ).filterNotNull().toMap(),
                "user:contact_verification:resend:success"
            )
        )
    }

    @Deprecated("")
    class MetroFactory(@JvmField val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory) : Provider<OnUserContactVerificationResendSuccessActionEffectService> {
        override fun invoke(): OnUserContactVerificationResendSuccessActionEffectService = OnUserContactVerificationResendSuccessActionEffectService(actionCallback = actionCallback() as OnUserContactVerificationResendSuccessAction)
    }
}
