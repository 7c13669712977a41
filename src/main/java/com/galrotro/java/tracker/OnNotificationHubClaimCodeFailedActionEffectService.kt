/*
 * Records a notification-hub claim-code failure for analytics under the name
 * notification_hub:claim_code_failed. Its factory gets the tracker implementation from the
 * analytics provider and casts it to the failure action interface. The effect method returns a
 * lazy suspend lambda that reaches the underlying ActionTracker through that same object. The
 * lambda then tracks one property map each time it runs.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnNotificationHubClaimCodeFailedActionEffectService(
  actionCallback: OnNotificationHubClaimCodeFailedAction,
) {
  public val actionCallback: OnNotificationHubClaimCodeFailedAction

  init {
    this.actionCallback = actionCallback
  }

  /**
   * The scope and result-callback arguments go unused. For example, both optional ids being null
   * leaves four keys: schema_version, message_id, is_new and page_view_id. A callback that is not
   * an AnalyticsActionTrackerImpl makes the lambda throw when run.
   */
  public fun notificationHubClaimCodeFailedEffect(
    messageId: String,
    isNew: Boolean,
    messageTypeId: Long?,
    campaignId: Long?,
    pageViewId: String,
  ): suspend (CoroutineScope, (Any?) -> Unit) -> Unit = { _, _ ->
    val actionTracker: ActionTracker = (actionCallback as AnalyticsActionTrackerImpl).actionTracker
    // Optional ids are left out of the properties when null.
    val properties: Map<String, String> = arrayOf(
      "schema_version" to "1.0.0",
      "message_id" to messageId.toString(),
      "is_new" to isNew.toString(),
      messageTypeId?.let { "message_type_id" to it.toString() },
      campaignId?.let { "campaign_id" to it.toString() },
      "page_view_id" to pageViewId.toString(),
    ).filterNotNull().toMap()
    actionTracker.track(ArbitraryTrackerAction(properties, "notification_hub:claim_code_failed"))
  }

  @Deprecated("")
  public class MetroFactory(
    public val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
  ) : Provider<Any> {
    public override operator fun invoke(): Any {
      // The cast fails with a ClassCastException unless the provided tracker implements
      // OnNotificationHubClaimCodeFailedAction.
      return OnNotificationHubClaimCodeFailedActionEffectService(actionCallback = actionCallback.invoke() as OnNotificationHubClaimCodeFailedAction)
    }
  }
}
