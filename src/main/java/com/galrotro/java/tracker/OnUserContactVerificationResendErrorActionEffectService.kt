/*
 * Builds a suspend effect that records the resend-error event for email contact verification,
 * carrying the caller's error code and message. The factory casts the analytics tracker factory's
 * output to the action interface. The effect then casts it again to AnalyticsActionTrackerImpl to
 * reach its tracker, so both steps throw ClassCastException for any other object.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserContactVerificationResendErrorActionEffectService(
    @JvmField val actionCallback: OnUserContactVerificationResendErrorAction
) {
    /**
     * An errorCode of 404 is sent as the string "404". The trailing null slot is dropped by
     * filterNotNull, and the dispatch function passed to the effect is never called.
     */
    fun userContactVerificationResendErrorEffect(
        errorCode: kotlin.Long,
        errorMessage: kotlin.String
    ): suspend CoroutineScope.((Any) -> Unit) -> Unit = { _ ->

        (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                arrayOf(
                    "schema_version" to "1.1.1", 
                    "contact_type" to "email", 
                    "error_code" to errorCode.toString(), 
                    "error_message" to errorMessage, 
                    null
                ).filterNotNull().toMap(),
                "user:contact_verification:resend:error"
            )
        )
    }

    @Deprecated("")
    class MetroFactory(@JvmField val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory) : Provider<OnUserContactVerificationResendErrorActionEffectService> {
        override fun invoke(): OnUserContactVerificationResendErrorActionEffectService = OnUserContactVerificationResendErrorActionEffectService(actionCallback = actionCallback() as OnUserContactVerificationResendErrorAction)
    }
}
