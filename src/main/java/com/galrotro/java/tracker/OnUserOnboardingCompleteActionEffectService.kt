/*
 * Records completion of onboarding as an analytics event. The returned suspend lambda, when run,
 * casts the held callback to AnalyticsActionTrackerImpl and tracks one user:onboarding:complete
 * action whose properties are all fixed. MetroFactory gets the tracker from
 * ProvideAnalyticsActionTrackerImplMetroFactory and casts it to OnUserOnboardingCompleteAction.
 */
package com.galrotro.java.tracker

import com.galrotro.java.tracker.AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserOnboardingCompleteActionEffectService (
  val actionCallback: OnUserOnboardingCompleteAction
) {
    /**
     * No entry is null, so filterNotNull keeps both properties.
     */
    fun userOnboardingCompleteEffect(): suspend CoroutineScope.((Any) -> Unit) -> Unit = { (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(ArbitraryTrackerAction(listOf(
      "schema_version" to "1.0.1",
      "ui_origin" to "home",
    ).filterNotNull().toMap(), action = "user:onboarding:complete")
    ) }
  class MetroFactory(val actionCallback: ProvideAnalyticsActionTrackerImplMetroFactory): Provider<OnUserOnboardingCompleteActionEffectService> {
      override fun invoke(): OnUserOnboardingCompleteActionEffectService {
        val instance = actionCallback()
            as OnUserOnboardingCompleteAction
          return OnUserOnboardingCompleteActionEffectService(instance)
      }
  }
}
