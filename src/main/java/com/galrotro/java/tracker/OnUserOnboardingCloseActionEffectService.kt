/*
 * Records closing of onboarding as an analytics event. The returned suspend lambda, when run,
 * casts the held callback to AnalyticsActionTrackerImpl and tracks one user:onboarding:close
 * action whose properties are all fixed. MetroFactory gets the tracker from
 * ProvideAnalyticsActionTrackerImplMetroFactory and casts it to OnUserOnboardingCloseAction.
 */
package com.galrotro.java.tracker

import com.galrotro.java.tracker.AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserOnboardingCloseActionEffectService (
  val actionCallback: OnUserOnboardingCloseAction
) {
    /**
     * filterNotNull removes the single literal null slot, leaving exactly three properties.
     */
    fun userOnboardingCloseEffect(): suspend CoroutineScope.((Any) -> Unit) -> Unit = { (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(ArbitraryTrackerAction(listOf(
      "schema_version" to "1.3.2",
      "onboarding_type" to "intro",
      null,
      "ui_origin" to "home",
    ).filterNotNull().toMap(), action = "user:onboarding:close")
    ) }
  class MetroFactory(val actionCallback: ProvideAnalyticsActionTrackerImplMetroFactory): Provider<OnUserOnboardingCloseActionEffectService> {
      override fun invoke(): OnUserOnboardingCloseActionEffectService {
        val instance = actionCallback()
            as OnUserOnboardingCloseAction
          return OnUserOnboardingCloseActionEffectService(instance)
      }
  }
}
