/*
 * Reports an ID-info submit from settings to analytics. The effect function captures the optional
 * data field and returns a suspend lambda that sends a "user:id_info:submit" event. The nested
 * factory supplies the tracker-backed callback.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserIdInfoSubmitActionEffectService(
    val actionCallback: OnUserIdInfoSubmitAction,
) {
    /**
     * The field here is a TsmEnumUserIdInfoDataField, not the edit variant. A null field omits
     * data_field, leaving three keys. Nothing is sent until the lambda runs.
     */
    fun userIdInfoSubmitEffect(field: TsmEnumUserIdInfoDataField?): suspend CoroutineScope.((Any) -> Unit) -> Unit = { action ->
        (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                listOf<Pair<String, Any?>?>(
                    "schema_version" to "1.1.2",
                    "edit_type" to "update",
                    field?.let { p -> "data_field" to p.serializedName },
                    "ui_origin" to "settings",
                ).filterNotNull().toMap(),
                "user:id_info:submit"
            )
        )
    }

    @Deprecated("Metro internal")
    class MetroFactory(
        val actionCallback:
            AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
    ) : Provider<OnUserIdInfoSubmitActionEffectService> {
        /**
         * The same provider object is cast to this interface and later to
         * AnalyticsActionTrackerImpl, so it must implement both.
         */
        override fun invoke(
            ): OnUserIdInfoSubmitActionEffectService =
            OnUserIdInfoSubmitActionEffectService(
                actionCallback = actionCallback.invoke() as OnUserIdInfoSubmitAction,
            )
    }
}
