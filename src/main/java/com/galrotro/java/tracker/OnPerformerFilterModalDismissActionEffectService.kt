/*
 * Tracks the "performer:filter_modal:dismiss" analytics event. The work happens when the returned
 * suspend lambda runs, not when the method is called. The lambda casts the callback to
 * AnalyticsActionTrackerImpl and sends the map through its actionTracker. MetroFactory supplies
 * instances through Metro.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnPerformerFilterModalDismissActionEffectService(
  public val actionCallback: OnPerformerFilterModalDismissAction,
) {
  public fun performerFilterModalDismissEffect(
    performerId: Long,
    pageViewId: String?,
  ): (suspend CoroutineScope.((Any) -> Unit) -> Unit) = {
    val nioCoroutines = actionCallback as AnalyticsActionTrackerImpl
    val actionTracker = nioCoroutines.actionTracker
    val event = arrayOf(
      "schema_version" to "1.1.2",
      "performer_id" to performerId.toString(),
      pageViewId?.let { "page_view_id" to it.toString() },
    ).filterNotNull().toMap()
    actionTracker.track(ArbitraryTrackerAction(event, "performer:filter_modal:dismiss"))
  }

  @Deprecated("provided for Metro")
  public class MetroFactory(
    public val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
  ) : Provider<OnPerformerFilterModalDismissActionEffectService> {
    override fun invoke(): OnPerformerFilterModalDismissActionEffectService {
      // The factory's result must implement OnPerformerFilterModalDismissAction, or this cast
      // throws. The service's lambda later also needs that object to be an
      // AnalyticsActionTrackerImpl.
      val param0 = actionCallback.invoke() as OnPerformerFilterModalDismissAction
      return OnPerformerFilterModalDismissActionEffectService(param0)
    }
  }
}
