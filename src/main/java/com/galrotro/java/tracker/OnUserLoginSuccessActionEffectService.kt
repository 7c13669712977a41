/*
 * Records a successful login as an analytics event. userLoginSuccessEffect returns a suspend
 * lambda, and only when that lambda runs does it cast the held callback to
 * AnalyticsActionTrackerImpl and track one user:login:success action. That action's properties mix
 * fixed values with the caller's arguments. MetroFactory builds each service from a provider of
 * that tracker.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserLoginSuccessActionEffectService (
  val actionCallback: OnUserLoginSuccessAction
) {
    /**
     * Optional arguments left null become null list entries, which filterNotNull drops. Passing
     * only credentialSource yields three properties, and passing all four arguments yields six.
     * The lambda throws when run unless actionCallback is an AnalyticsActionTrackerImpl.
     */
    fun userLoginSuccessEffect(
      credentialSource: TsmEnumUserLoginCredentialSource,
      emailUsername: String? = null,
      uiOrigin: TsmEnumUserLoginUiOrigin? = null,
      twofaMode: TsmEnumUserTwofaMode? = null
    ): suspend CoroutineScope.((Any) -> Unit) -> Unit = { (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(ArbitraryTrackerAction(listOf(
      "schema_version" to "1.5.13",
      "account_type" to "email",
      "credential_source" to credentialSource.serializedName,
      emailUsername?.let { "email_username" to it.toString() },
      uiOrigin?.let { "ui_origin" to it.serializedName },
      twofaMode?.let { "twofa_mode" to it.serializedName },
    ).filterNotNull().toMap(), action = "user:login:success")
    ) }
  class MetroFactory(val actionCallback: Provider<AnalyticsActionTrackerImpl>): Provider<OnUserLoginSuccessActionEffectService> {
      override fun invoke(): OnUserLoginSuccessActionEffectService {
        // This cast fails unless the provided tracker also implements OnUserLoginSuccessAction.
        val instance = actionCallback()
            as OnUserLoginSuccessAction
          return OnUserLoginSuccessActionEffectService(instance)
      }
  }
}
