/*
 * Records that the notification nag was shown, as an analytics event. The returned suspend lambda,
 * when run, casts the held callback to AnalyticsActionTrackerImpl and tracks one
 * user:notification_nag:show action whose properties are all fixed. MetroFactory gets the tracker
 * from ProvideAnalyticsActionTrackerImplMetroFactory and casts it to
 * OnUserNotificationNagShowAction.
 */
package com.galrotro.java.tracker

import com.galrotro.java.tracker.AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserNotificationNagShowActionEffectService (
  val actionCallback: OnUserNotificationNagShowAction
) {
    /**
     * filterNotNull removes the four literal null slots, leaving exactly three properties.
     */
    fun userNotificationNagShowEffect(): suspend CoroutineScope.((Any) -> Unit) -> Unit = { (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(ArbitraryTrackerAction(listOf(
      "schema_version" to "1.0.3",
      "modal_type" to "custom",
      null,
      null,
      null,
      null,
      "ui_origin" to "browse",
    ).filterNotNull().toMap(), action = "user:notification_nag:show")
    ) }
  class MetroFactory(val actionCallback: ProvideAnalyticsActionTrackerImplMetroFactory): Provider<OnUserNotificationNagShowActionEffectService> {
      override fun invoke(): OnUserNotificationNagShowActionEffectService {
        val instance = actionCallback()
            as OnUserNotificationNagShowAction
          return OnUserNotificationNagShowActionEffectService(instance)
      }
  }
}
