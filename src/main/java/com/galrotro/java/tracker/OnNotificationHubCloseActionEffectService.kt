/*
 * Records the closing of the notification hub as the notification_hub:close analytics event. The
 * factory wires in the provided tracker implementation, and the effect method returns a suspend
 * lambda that sends the event only when invoked.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnNotificationHubCloseActionEffectService(
  actionCallback: OnNotificationHubCloseAction,
) {
  public val actionCallback: OnNotificationHubCloseAction

  init {
    this.actionCallback = actionCallback
  }

  /**
   * For example, pageViewId "p1" yields just schema_version "1.0.0" and page_view_id "p1". Here
   * filterNotNull has no entries to drop. The cast to AnalyticsActionTrackerImpl throws if the
   * callback is another type.
   */
  public fun notificationHubCloseEffect(
    pageViewId: String,
  ): suspend (CoroutineScope, (Any?) -> Unit) -> Unit = { _, _ ->
    val actionTracker: ActionTracker = (actionCallback as AnalyticsActionTrackerImpl).actionTracker
    val properties: Map<String, String> = arrayOf(
      "schema_version" to "1.0.0",
      "page_view_id" to pageViewId.toString(),
    ).filterNotNull().toMap()
    actionTracker.track(ArbitraryTrackerAction(properties, "notification_hub:close"))
  }

  @Deprecated("")
  public class MetroFactory(
    public val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
  ) : Provider<Any> {
    public override operator fun invoke(): Any {
      return OnNotificationHubCloseActionEffectService(actionCallback = actionCallback.invoke() as OnNotificationHubCloseAction)
    }
  }
}
