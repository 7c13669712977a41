/*
 * Records a help click as an analytics event. The effect function returns a suspend lambda that
 * sends a "user:help:click" event with fixed schema and origin fields plus the help type. The
 * nested factory builds the service from the shared analytics tracker provider.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserHelpClickActionEffectService(
    val actionCallback: OnUserHelpClickAction,
) {
    /**
     * Nothing is tracked until the returned lambda runs, and its action argument is ignored. The
     * two null entries are always dropped by filterNotNull, so the event carries exactly three
     * keys.
     */
    fun userHelpClickEffect(helpType: TsmEnumUserHelpHelpType): suspend CoroutineScope.((Any) -> Unit) -> Unit = { action ->
        (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                listOf<Pair<String, Any?>?>(
                    "schema_version" to "1.3.0",
                    "ui_origin" to "checkout",
                    "help_type" to helpType.serializedName,
                    null,
                    null,
                ).filterNotNull().toMap(),
                "user:help:click"
            )
        )
    }

    @Deprecated("Metro internal")
    class MetroFactory(
        val actionCallback:
            AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
    ) : Provider<OnUserHelpClickActionEffectService> {
        /**
         * The provider's result is cast to OnUserHelpClickAction here, and the lambda later casts
         * it to AnalyticsActionTrackerImpl, so the object it supplies must be both.
         */
        override fun invoke(
            ): OnUserHelpClickActionEffectService =
            OnUserHelpClickActionEffectService(
                actionCallback = actionCallback.invoke() as OnUserHelpClickAction,
            )
    }
}
