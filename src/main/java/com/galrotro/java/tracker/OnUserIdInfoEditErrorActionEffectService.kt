/*
 * Reports a failed ID-info edit from settings to analytics. The effect function captures the error
 * details and returns a suspend lambda that sends a "user:id_info:edit:error" event when run. The
 * nested factory gets the callback from the analytics tracker provider.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserIdInfoEditErrorActionEffectService(
    val actionCallback: OnUserIdInfoEditErrorAction,
) {
    /**
     * The lambda must run before anything is sent. A null field or errorCode drops that key, so
     * the map holds four to six entries in listed order; errorCode 404 is sent as the string
     * "404".
     */
    fun userIdInfoEditErrorEffect(
        errorMessage: String,
        field: TsmEnumUserIdInfoEditDataField?,
        errorCode: Long?,
    ): suspend CoroutineScope.((Any) -> Unit) -> Unit = { action ->
        (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                listOf<Pair<String, Any?>?>(
                    "schema_version" to "1.0.2",
                    "edit_type" to "update",
                    "error_message" to errorMessage,
                    field?.let { p -> "data_field" to p.serializedName },
                    errorCode?.let { p -> "error_code" to p.toString() },
                    "ui_origin" to "settings",
                ).filterNotNull().toMap(),
                "user:id_info:edit:error"
            )
        )
    }

    @Deprecated("Metro internal")
    class MetroFactory(
        val actionCallback:
            AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
    ) : Provider<OnUserIdInfoEditErrorActionEffectService> {
        /**
         * The lambda casts this callback to AnalyticsActionTrackerImpl to reach actionTracker, so
         * the provider must supply an object of that type that also implements this interface.
         */
        override fun invoke(
            ): OnUserIdInfoEditErrorActionEffectService =
            OnUserIdInfoEditErrorActionEffectService(
                actionCallback = actionCallback.invoke() as OnUserIdInfoEditErrorAction,
            )
    }
}
