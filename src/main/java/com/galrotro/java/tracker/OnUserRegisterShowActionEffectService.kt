/*
 * Produces a deferred "user:register:show" tracking effect, wiring a provided
 * AnalyticsActionTrackerImpl in through the factory and tracking the assembled properties each
 * time the returned suspend lambda runs.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnUserRegisterShowActionEffectService internal constructor(private val actionCallback: OnUserRegisterShowAction) {
    public fun userRegisterShowEffect(uiOrigin: TsmEnumUserRegisterUiOrigin?,
      emailUsername: String?,
    ): suspend (CoroutineScope, @JvmSuppressWildcards Any.() -> Unit) -> Unit {
      return { _, _ ->
        val action = actionCallback as AnalyticsActionTrackerImpl
        // Both parameters are nullable and dropped when null, so userRegisterShowEffect(null,
        // null) tracks a map holding only schema_version.
        val eventProperties = arrayOf<Pair<String, String>?>(
        "schema_version" to "1.2.6",
        uiOrigin?.let { "ui_origin" to it.serializedName },
        null,
        emailUsername?.let { "email_username" to it.toString() },
        ).filterNotNull().toMap()

        action.actionTracker::track.invoke(
            ArbitraryTrackerAction(eventProperties, "user:register:show")
        )
      }
    }

    public class MetroFactory(listener: Provider<AnalyticsActionTrackerImpl>) : Provider<OnUserRegisterShowActionEffectService> {
        private val actionCallback = listener

        override fun invoke(): OnUserRegisterShowActionEffectService {
            // The cast succeeds only if the provided tracker also implements
            // OnUserRegisterShowAction.
            val action = actionCallback() as OnUserRegisterShowAction
            return OnUserRegisterShowActionEffectService(action)
        }
    }
}
