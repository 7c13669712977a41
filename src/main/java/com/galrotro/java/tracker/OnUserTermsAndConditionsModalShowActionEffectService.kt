/*
 * Builds a suspending effect that reports a terms-and-conditions modal being shown from the
 * "parties_acknowledgements" origin. MetroFactory takes the tracker from the analytics provider
 * factory, casts it to the marker interface and wraps it in the service.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserTermsAndConditionsModalShowActionEffectService(
    val actionCallback: OnUserTermsAndConditionsModalShowAction,
) {
    /**
     * The payload is fixed at two keys, and the callback must be an AnalyticsActionTrackerImpl or
     * the cast throws.
     */
    fun userTermsAndConditionsModalShowEffect(): suspend CoroutineScope.((Any) -> Unit) -> Unit = {
        (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                arrayOf<Pair<String, String>?>(
                    "schema_version" to "1.0.0",
                    "ui_origin" to "parties_acknowledgements",
                ).filterNotNull().toMap(),
                "user:terms_and_conditions:modal:show",
            ),
        )
    }

    @Deprecated("")
    class MetroFactory(
        val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
    ) : Provider<OnUserTermsAndConditionsModalShowActionEffectService> {
        override fun invoke(): OnUserTermsAndConditionsModalShowActionEffectService {
            // The provided object must implement OnUserTermsAndConditionsModalShowAction, or this
            // cast throws ClassCastException.
            val callback = actionCallback.invoke() as OnUserTermsAndConditionsModalShowAction
            return OnUserTermsAndConditionsModalShowActionEffectService(callback)
        }
    }
}
