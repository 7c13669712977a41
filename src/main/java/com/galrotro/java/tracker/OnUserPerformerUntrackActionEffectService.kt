/*
 * Records a performer untrack analytics event, following the track flow but with no performer
 * name. The Metro factory supplies the tracker, and the returned lambda sends one event per
 * invocation.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserPerformerUntrackActionEffectService internal constructor(
    private val actionCallback: OnUserPerformerUntrackAction,
) {
    /**
     * Arguments are captured when this is called. The map always has schema_version, performer_id
     * as decimal text and ui_origin from serializedName. interaction_method is added only when
     * interactionMethod is non-null, so with it null there are three keys.
     */
    fun userPerformerUntrackEffect(performerId: Long, uiOrigin: TsmEnumUserPerformerUiOrigin, interactionMethod: TsmEnumUserPerformerInteractionMethod? = null): suspend CoroutineScope.((Any) -> Unit) -> Unit = {
        (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                action = "user:performer:untrack",
                props =
                  listOfNotNull(
                    "schema_version" to "2.0.2",
                    "performer_id" to performerId.toString(),
                    "ui_origin" to uiOrigin.serializedName,
                    interactionMethod?.let { "interaction_method" to "3d_touch_peek" },

                  ).toMap(),
            )
        )
    }

    @Deprecated("")
    class MetroFactory(
        private val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
    ) : Provider<OnUserPerformerUntrackActionEffectService> {
        override fun invoke(): OnUserPerformerUntrackActionEffectService {
            return OnUserPerformerUntrackActionEffectService(
                actionCallback = actionCallback.invoke() as OnUserPerformerUntrackAction,
            )
        }
    }

}
