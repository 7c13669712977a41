/*
 * Returns a suspend effect that, once run, reports a message deletion through the injected
 * callback's tracker; the callback must be an AnalyticsActionTrackerImpl, or the cast throws at
 * that point.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

@Inject
public class OnNotificationHubMessageDeleteActionEffectService(
  public val actionCallback: OnNotificationHubMessageDeleteAction
) {
  /**
   * A null messageTypeId or campaignId becomes a null pair that filterNotNull drops, so that key
   * is left out of the map.
   */
  public fun notificationHubMessageDeleteEffect(
    messageId: String,
    isNew: Boolean,
    messageTypeId: Long?,
    campaignId: Long?,
    pageViewId: String,
  ): suspend CoroutineScope.((Any?) -> Unit) -> Unit = {
    (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
      ArbitraryTrackerAction(
        arrayOf(
          "schema_version" to "1.0.0",
          "message_id" to messageId.toString(),
          "is_new" to isNew.toString(),
          messageTypeId?.let { "message_type_id" to it.toString() },
          campaignId?.let { "campaign_id" to it.toString() },
          "page_view_id" to pageViewId.toString(),
        ).filterNotNull().toMap(),
        "notification_hub:message:delete"
      )
    )
  }
}
