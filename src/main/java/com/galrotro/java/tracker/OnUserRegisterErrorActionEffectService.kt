/*
 * Produces a deferred "user:register:error" tracking effect: the factory casts the provided
 * AnalyticsActionTrackerImpl to OnUserRegisterErrorAction, and userRegisterErrorEffect returns a
 * suspend lambda that builds the property map and tracks it on each run.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnUserRegisterErrorActionEffectService internal constructor(private val actionCallback: OnUserRegisterErrorAction) {
    public fun userRegisterErrorEffect(
      email: String,
      errorCode: Long,
      errorMessage: String,
      uiOrigin: TsmEnumRegisterUiOrigin?,
    ): suspend (CoroutineScope, @JvmSuppressWildcards Any.() -> Unit) -> Unit {
      // The scope and receiver-block arguments go unused; the cast below throws ClassCastException
      // at run time if the callback is not an AnalyticsActionTrackerImpl.
      return { _, _ ->
        val action = actionCallback as AnalyticsActionTrackerImpl
        // Only uiOrigin is optional, so with it null the map still holds five entries, with
        // account_type always "email".
        val eventProperties = arrayOf<Pair<String, String>?>(
        "schema_version" to "1.3.6",
        "account_type" to "email",
        "email" to email.toString(),
        "error_code" to errorCode.toString(),
        "error_message" to errorMessage.toString(),
        null,
        null,
        uiOrigin?.let { "ui_origin" to it.serializedName },
        ).filterNotNull().toMap()

        action.actionTracker::track.invoke(
            ArbitraryTrackerAction(eventProperties, "user:register:error")
        )
      }
    }

    public class MetroFactory(listener: Provider<AnalyticsActionTrackerImpl>) : Provider<OnUserRegisterErrorActionEffectService> {
        private val actionCallback = listener

        override fun invoke(): OnUserRegisterErrorActionEffectService {
            val action = actionCallback() as OnUserRegisterErrorAction
            return OnUserRegisterErrorActionEffectService(action)
        }
    }
}
