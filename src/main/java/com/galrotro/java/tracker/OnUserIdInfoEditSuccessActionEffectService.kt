/*
 * Reports a successful ID-info edit from settings to analytics. The effect function captures the
 * optional edited field and returns a suspend lambda that sends a "user:id_info:edit:success"
 * event. The nested factory wires in the tracker-backed callback.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserIdInfoEditSuccessActionEffectService(
    val actionCallback: OnUserIdInfoEditSuccessAction,
) {
    /**
     * Tracking happens only when the returned lambda is invoked, and its action parameter is
     * unused. With a null field the data_field pair is filtered out, leaving three keys.
     */
    fun userIdInfoEditSuccessEffect(field: TsmEnumUserIdInfoEditDataField?): suspend CoroutineScope.((Any) -> Unit) -> Unit =
        { action ->
            (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
                ArbitraryTrackerAction(
                    listOf<Pair<String, Any?>?>(
                        "schema_version" to "1.0.2",
                        "edit_type" to "update",
                        field?.let { p -> "data_field" to p.serializedName },
                        "ui_origin" to "settings",
                    ).filterNotNull().toMap(),
                    "user:id_info:edit:success"
                )
            )
        }

    @Deprecated("Metro internal")
    class MetroFactory(
        val actionCallback:
            AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
    ) : Provider<OnUserIdInfoEditSuccessActionEffectService> {
        /**
         * The callback has to be an AnalyticsActionTrackerImpl at runtime, because the lambda
         * casts it to that type before tracking.
         */
        override fun invoke(
            ): OnUserIdInfoEditSuccessActionEffectService =
            OnUserIdInfoEditSuccessActionEffectService(
                actionCallback = actionCallback.invoke() as OnUserIdInfoEditSuccessAction,
            )
    }
}
