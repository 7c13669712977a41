/*
 * Tracks the "performer:filter_modal:show" analytics event, with the same map shape and schema
 * version "1.1.2" as the dismiss event. The work happens only when the returned suspend lambda
 * runs. The lambda casts the callback to AnalyticsActionTrackerImpl and calls track on its
 * actionTracker.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnPerformerFilterModalShowActionEffectService(
  public val actionCallback: OnPerformerFilterModalShowAction,
) {
  /**
   * For example, performerId 7 and pageViewId "p1" give schema_version "1.1.2", performer_id "7"
   * and page_view_id "p1". A null pageViewId leaves that key out.
   */
  public fun performerFilterModalShowEffect(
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
    actionTracker.track(ArbitraryTrackerAction(event, "performer:filter_modal:show"))
  }

  @Deprecated("provided for Metro")
  public class MetroFactory(
    public val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
  ) : Provider<OnPerformerFilterModalShowActionEffectService> {
    override fun invoke(): OnPerformerFilterModalShowActionEffectService {
      val param0 = actionCallback.invoke() as OnPerformerFilterModalShowAction
      return OnPerformerFilterModalShowActionEffectService(param0)
    }
  }
}
