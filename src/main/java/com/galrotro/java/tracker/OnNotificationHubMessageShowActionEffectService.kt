/*
 * Returns a suspend effect that, once run, reports a message being shown through the injected
 * callback's tracker, which must be an AnalyticsActionTrackerImpl when the effect runs.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

@Inject
public class OnNotificationHubMessageShowActionEffectService(
  public val actionCallback: OnNotificationHubMessageShowAction
) {
  /**
   * Optional ids are dropped when null, e.g. messageTypeId 5 and campaignId null give
   * "message_type_id" = "5" and no campaign_id key.
   */
  public fun notificationHubMessageShowEffect(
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
        "notification_hub:message:show"
      )
    )
  }
}
