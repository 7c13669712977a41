/*
 * Reports that the ID-info screen in settings loaded. The effect function takes no input and
 * returns a suspend lambda that sends a "user:id_info:load" event through the tracker reached from
 * the callback.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserIdInfoLoadActionEffectService(
    val actionCallback: OnUserIdInfoLoadAction,
) {
    /**
     * The single null entry is always removed, so the event map holds exactly schema_version and
     * ui_origin. The event is sent only when the lambda runs.
     */
    fun userIdInfoLoadEffect(): suspend CoroutineScope.((Any) -> Unit) -> Unit = { action ->
        (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                listOf<Pair<String, Any?>?>(
                    "schema_version" to "1.1.2",
                    null,
                    "ui_origin" to "settings",
                ).filterNotNull().toMap(),
                "user:id_info:load"
            )
        )
    }

    @Deprecated("Metro internal")
    class MetroFactory(
        val actionCallback:
            AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
    ) : Provider<OnUserIdInfoLoadActionEffectService> {
        /**
         * The lambda casts this object to AnalyticsActionTrackerImpl, so the provider must supply
         * that type.
         */
        override fun invoke(
            ): OnUserIdInfoLoadActionEffectService =
            OnUserIdInfoLoadActionEffectService(
                actionCallback = actionCallback.invoke() as OnUserIdInfoLoadAction,
            )
    }
}
