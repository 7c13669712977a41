/*
 * Produces a deferred "user:register:submit" tracking effect: the factory adapts a provided
 * AnalyticsActionTrackerImpl, and the returned suspend lambda sends one event per invocation.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnUserRegisterSubmitActionEffectService internal constructor(private val actionCallback: OnUserRegisterSubmitAction) {
    public fun userRegisterSubmitEffect(uiOrigin: TsmEnumUserRegisterUiOrigin?):
        suspend (CoroutineScope, @JvmSuppressWildcards Any.() -> Unit) -> Unit {
      // Both arguments are ignored, and the lambda can run many times, tracking once per run.
      return { _, _ ->
        val action = actionCallback as AnalyticsActionTrackerImpl
        // With uiOrigin null, the two trailing null slots and the ui_origin entry all vanish,
        // leaving just schema_version.
        val eventProperties = arrayOf<Pair<String, String>?>(
        "schema_version" to "1.1.6",
        uiOrigin?.let { "ui_origin" to it.serializedName },
        null,
        null,
        ).filterNotNull().toMap()

        action.actionTracker::track.invoke(
            ArbitraryTrackerAction(eventProperties, "user:register:submit")
        )
      }
    }

    public class MetroFactory(listener: Provider<AnalyticsActionTrackerImpl>) : Provider<OnUserRegisterSubmitActionEffectService> {
        private val actionCallback = listener

        override fun invoke(): OnUserRegisterSubmitActionEffectService {
            val action = actionCallback() as OnUserRegisterSubmitAction
            return OnUserRegisterSubmitActionEffectService(action)
        }
    }
}
