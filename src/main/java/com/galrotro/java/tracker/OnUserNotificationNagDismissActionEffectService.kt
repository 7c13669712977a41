/*
 * Records dismissal of the notification nag as an analytics event. The returned suspend lambda,
 * when run, casts the held callback to AnalyticsActionTrackerImpl and tracks one
 * user:notification_nag:dismiss action whose properties are all fixed. MetroFactory gets the
 * tracker from ProvideAnalyticsActionTrackerImplMetroFactory and casts it to
 * OnUserNotificationNagDismissAction.
 */
package com.galrotro.java.tracker

import com.galrotro.java.tracker.AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserNotificationNagDismissActionEffectService (
  val actionCallback: OnUserNotificationNagDismissAction
) {
    /**
     * filterNotNull removes the two literal null slots, leaving exactly three properties.
     */
    fun userNotificationNagDismissEffect(): suspend CoroutineScope.((Any) -> Unit) -> Unit = { (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(ArbitraryTrackerAction(listOf(
      "schema_version" to "1.0.4",
      "dismissal_length" to "for_now",
      null,
      "ui_origin" to "browse",
      null,
    ).filterNotNull().toMap(), action = "user:notification_nag:dismiss")
    ) }
  class MetroFactory(val actionCallback: ProvideAnalyticsActionTrackerImplMetroFactory): Provider<OnUserNotificationNagDismissActionEffectService> {
      override fun invoke(): OnUserNotificationNagDismissActionEffectService {
        val instance = actionCallback()
            as OnUserNotificationNagDismissAction
          return OnUserNotificationNagDismissActionEffectService(instance)
      }
  }
}
