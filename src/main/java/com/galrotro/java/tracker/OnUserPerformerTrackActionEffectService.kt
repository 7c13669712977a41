/*
 * Records a performer track analytics event. MetroFactory builds the service from the analytics
 * tracker provider. userPerformerTrackEffect captures its arguments in a lambda that sends the
 * event when invoked.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserPerformerTrackActionEffectService internal constructor(
    private val actionCallback: OnUserPerformerTrackAction,
) {
    /**
     * Optional keys appear only for non-null arguments. For example, with performerId 42,
     * interactionMethod null and performerName "abc", the map holds schema_version, performer_id
     * "42", ui_origin set to the serializedName, and _performer_name "abc".
     */
    fun userPerformerTrackEffect(performerId: Long, uiOrigin: TsmEnumUserPerformerUiOrigin, interactionMethod: TsmEnumUserPerformerInteractionMethod? = null, performerName: String? = null): suspend CoroutineScope.((Any) -> Unit) -> Unit = {
        (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                action = "user:performer:track",
                props =
                  listOfNotNull(
                    "schema_version" to "2.0.2",
                    "performer_id" to performerId.toString(),
                    "ui_origin" to uiOrigin.serializedName,
                    interactionMethod?.let { "interaction_method" to "3d_touch_peek" },
                    performerName?.let { "_performer_name" to it.toString() },

                  ).toMap(),
            )
        )
    }

    @Deprecated("")
    class MetroFactory(
        private val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
    ) : Provider<OnUserPerformerTrackActionEffectService> {
        /**
         * Fails with ClassCastException if the provider's object does not implement
         * OnUserPerformerTrackAction.
         */
        override fun invoke(): OnUserPerformerTrackActionEffectService {
            return OnUserPerformerTrackActionEffectService(
                actionCallback = actionCallback.invoke() as OnUserPerformerTrackAction,
            )
        }
    }

}
