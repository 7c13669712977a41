/*
 * Records a successful promocode application as an analytics event. MetroFactory builds the
 * service from a tracker provider. userPromocodeApplySuccessEffect returns a lambda that sends one
 * tracker action, built from its arguments, only when it is run inside a CoroutineScope.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserPromocodeApplySuccessActionEffectService(
    val actionCallback: OnUserPromocodeApplySuccessAction
) {

    @Deprecated("This class won't be available soon. It is kept for backwards compatibility for legacy actions that don't have explicit dependency graph declarations. Consider declaring and depending on a dependency graph for this Action instead.")
    class MetroFactory(
        val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory
    ) : Provider<OnUserPromocodeApplySuccessActionEffectService> {

        /**
         * Casts whatever the provider returns to the action interface, so an object that does not
         * implement it throws ClassCastException here.
         */
        override fun invoke(): OnUserPromocodeApplySuccessActionEffectService {
            return OnUserPromocodeApplySuccessActionEffectService(
                actionCallback = actionCallback.invoke() as OnUserPromocodeApplySuccessAction
            )
        }
    }

    /**
     * A null uiOrigin yields a null pair that filterNotNull drops, so the map then holds only
     * three keys. The dispatch argument is ignored.
     */
    fun userPromocodeApplySuccessEffect(
        promocodeId: String,
        uiOrigin: TsmEnumUserPromocodeApplyUiOrigin?
    ): suspend CoroutineScope.(dispatch: (Any?) -> Unit) -> Unit = { _ -> (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
        ArbitraryTrackerAction(
            props = arrayOf(
                "schema_version" to "2.0.0",
                "promocode_id" to promocodeId.toString(),
                "promocode_type" to "discount",
                uiOrigin?.let { "ui_origin" to it.serializedName },
            ).filterNotNull().toMap(),
            action = "user:promocode:apply:success"
        )
    ) }
}
