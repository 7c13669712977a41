/*
 * Returns a suspend effect that reports the hub being shown, with total and new notification
 * counts, through the callback's tracker, which must be an AnalyticsActionTrackerImpl.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

@Inject
public class OnNotificationHubShowActionEffectService(
  public val actionCallback: OnNotificationHubShowAction
) {
  /**
   * No entry is null, so all four keys are sent; counts go as decimal strings, e.g. 12 becomes
   * "12".
   */
  public fun notificationHubShowEffect(
    pageViewId: String,
    numNotifications: Long,
    numNewNotifications: Long,
  ): suspend CoroutineScope.((Any?) -> Unit) -> Unit = {
    (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
      ArbitraryTrackerAction(
        arrayOf<Pair<String, String>?>(
          "schema_version" to "1.0.0",
          "num_notifications" to numNotifications.toString(),
          "num_new_notifications" to numNewNotifications.toString(),
          "page_view_id" to pageViewId.toString(),
        ).filterNotNull().toMap(),
        "notification_hub:show"
      )
    )
  }
}
