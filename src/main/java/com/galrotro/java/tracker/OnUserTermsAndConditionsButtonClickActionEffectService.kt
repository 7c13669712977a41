/*
 * Builds a suspending effect that reports a terms-and-conditions button click, with the given
 * display value, from the "parties_acknowledgements" origin. MetroFactory takes the tracker from
 * the analytics provider factory, casts it to the marker interface and wraps it in the service.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserTermsAndConditionsButtonClickActionEffectService(
    val actionCallback: OnUserTermsAndConditionsButtonClickAction,
) {
    /**
     * Nothing is tracked until the returned lambda runs, and the payload always holds three keys.
     */
    fun userTermsAndConditionsButtonClickEffect(displayValue: String): suspend CoroutineScope.((Any) -> Unit) -> Unit = {
        val actionTracker = (actionCallback as AnalyticsActionTrackerImpl).actionTracker
        val map = arrayOf<Pair<String, String>?>(
            "schema_version" to "1.0.0",
            "ui_origin" to "parties_acknowledgements",
            "display_value" to displayValue.toString(),
        ).filterNotNull().toMap()
        actionTracker.track(ArbitraryTrackerAction(map, "user:terms_and_conditions:button:click"))
    }

    @Deprecated("")
    class MetroFactory(
        val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
    ) : Provider<OnUserTermsAndConditionsButtonClickActionEffectService> {
        override fun invoke(): OnUserTermsAndConditionsButtonClickActionEffectService {
            // The provided object must implement OnUserTermsAndConditionsButtonClickAction, or
            // this cast throws ClassCastException.
            val callback = actionCallback.invoke() as OnUserTermsAndConditionsButtonClickAction
            return OnUserTermsAndConditionsButtonClickActionEffectService(callback)
        }
    }
}
