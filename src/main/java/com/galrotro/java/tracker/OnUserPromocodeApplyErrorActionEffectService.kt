/*
 * Records a failed promocode application as an analytics event. MetroFactory casts the provided
 * tracker to the action interface. When run, the effect lambda casts it back to
 * AnalyticsActionTrackerImpl and tracks the event.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Failure attempting to apply a promocode.
 */
class OnUserPromocodeApplyErrorActionEffectService internal constructor(
    private val actionCallback: OnUserPromocodeApplyErrorAction,
) {
    /**
     * promocode and errorMessage are always sent. error_code is added only for a non-null
     * errorCode, so 404 becomes "404". A null errorCode leaves three keys, including
     * schema_version.
     */
    fun userPromocodeApplyErrorEffect(errorCode: Long?, promocode: String, errorMessage: String): suspend CoroutineScope.((Any) -> Unit) -> Unit = {
        (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                action = "user:promocode:apply:error",
                props =
                  listOfNotNull(
                    "schema_version" to "1.0.0",
                    "promocode" to promocode.toString(),
                    "error_message" to errorMessage.toString(),
                    errorCode?.let { "error_code" to it.toString() },

                  ).toMap(),
            )
        )
    }

    @Deprecated("")
    class MetroFactory(
        private val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
    ) : Provider<OnUserPromocodeApplyErrorActionEffectService> {
        /**
         * Each call builds a new service.
         */
        override fun invoke(): OnUserPromocodeApplyErrorActionEffectService {
            return OnUserPromocodeApplyErrorActionEffectService(
                actionCallback = actionCallback.invoke() as OnUserPromocodeApplyErrorAction,
            )
        }
    }

}
