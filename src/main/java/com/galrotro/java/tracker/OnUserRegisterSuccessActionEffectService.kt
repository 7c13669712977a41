/*
 * Produces a deferred "user:register:success" tracking effect: the factory casts a provided
 * AnalyticsActionTrackerImpl to OnUserRegisterSuccessAction, and the returned suspend lambda
 * builds the property map and tracks it whenever invoked.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnUserRegisterSuccessActionEffectService internal constructor(private val actionCallback: OnUserRegisterSuccessAction) {
    public fun userRegisterSuccessEffect(email: String?, uiOrigin: TsmEnumRegisterUiOrigin?):
        suspend (CoroutineScope, @JvmSuppressWildcards Any.() -> Unit) -> Unit {
      return { _, _ ->
        val action = actionCallback as AnalyticsActionTrackerImpl
        // account_type is fixed to "email", while email and uiOrigin are added only when non-null
        // and the six null slots are always discarded, so the map has two to four entries.
        val eventProperties = arrayOf<Pair<String, String>?>(
        "schema_version" to "1.6.1",
        "account_type" to "email",
        email?.let { "email" to it.toString() },
        uiOrigin?.let { "ui_origin" to it.serializedName },
        null,
        null,
        null,
        null,
        null,
        null,
        ).filterNotNull().toMap()

        action.actionTracker::track.invoke(
            ArbitraryTrackerAction(eventProperties, "user:register:success")
        )
      }
    }

    public class MetroFactory(listener: Provider<AnalyticsActionTrackerImpl>) : Provider<OnUserRegisterSuccessActionEffectService> {
        private val actionCallback = listener

        override fun invoke(): OnUserRegisterSuccessActionEffectService {
            // A fresh service is built on each invoke.
            val action = actionCallback() as OnUserRegisterSuccessAction
            return OnUserRegisterSuccessActionEffectService(action)
        }
    }
}
