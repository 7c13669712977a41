/*
 * Builds a suspending effect that reports a terms-and-conditions modal being dismissed from the
 * "parties_acknowledgements" origin. MetroFactory takes the tracker from the analytics provider
 * factory, casts it to the marker interface and wraps it in the service.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserTermsAndConditionsModalDismissActionEffectService(
    val actionCallback: OnUserTermsAndConditionsModalDismissAction,
) {
    /**
     * The payload is fixed at two keys, and the callback must be an AnalyticsActionTrackerImpl or
     * the cast throws.
     */
    fun userTermsAndConditionsModalDismissEffect(): suspend CoroutineScope.((Any) -> Unit) -> Unit = {
        (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                arrayOf<Pair<String, String>?>(
                    "schema_version" to "1.0.0",
                    "ui_origin" to "parties_acknowledgements",
                ).filterNotNull().toMap(),
                "user:terms_and_conditions:modal:dismiss",
            ),
        )
    }

    @Deprecated("")
    class MetroFactory(
        val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
    ) : Provider<OnUserTermsAndConditionsModalDismissActionEffectService> {
        override fun invoke(): OnUserTermsAndConditionsModalDismissActionEffectService {
            // The provided object must implement OnUserTermsAndConditionsModalDismissAction, or
            // this cast throws ClassCastException.
            val callback = actionCallback.invoke() as OnUserTermsAndConditionsModalDismissAction
            return OnUserTermsAndConditionsModalDismissActionEffectService(callback)
        }
    }
}
