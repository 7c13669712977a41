/*
 * Records acceptance of the notification nag as an analytics event. The returned suspend lambda,
 * when run, casts the held callback to AnalyticsActionTrackerImpl and tracks one
 * user:notification_nag:accept action whose properties are all fixed. MetroFactory gets the
 * tracker from ProvideAnalyticsActionTrackerImplMetroFactory and casts it to
 * OnUserNotificationNagAcceptAction.
 */
package com.galrotro.java.tracker

import com.galrotro.java.tracker.AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserNotificationNagAcceptActionEffectService (
  val actionCallback: OnUserNotificationNagAcceptAction
) {
    /**
     * filterNotNull removes the two literal null slots, leaving exactly three properties.
     */
    fun userNotificationNagAcceptEffect(): suspend CoroutineScope.((Any) -> Unit) -> Unit = { (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(ArbitraryTrackerAction(listOf(
      "schema_version" to "1.0.4",
      "settings_type" to "alert_modal",
      null,
      "ui_origin" to "browse",
      null,
    ).filterNotNull().toMap(), action = "user:notification_nag:accept")
    ) }
  class MetroFactory(val actionCallback: ProvideAnalyticsActionTrackerImplMetroFactory): Provider<OnUserNotificationNagAcceptActionEffectService> {
      override fun invoke(): OnUserNotificationNagAcceptActionEffectService {
        val instance = actionCallback()
            as OnUserNotificationNagAcceptAction
          return OnUserNotificationNagAcceptActionEffectService(instance)
      }
  }
}
