/*
 * Sends the opponents-filter analytics event for a performer's events. The public method only
 * captures its arguments. The suspend lambda it returns does the work when it runs: it builds a
 * string map and tracks it through the callback's actionTracker. The callback must therefore be an
 * AnalyticsActionTrackerImpl, or the cast throws at that point. MetroFactory builds the service
 * for Metro.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnPerformerEventsFilterOpponentsActionEffectService(
  public val actionCallback: OnPerformerEventsFilterOpponentsAction,
) {
  /**
   * Every value is sent as a string. For example, performerId 42, numSelected 3 and a null
   * pageViewId give schema_version "1.0.0", performer_id "42" and num_selected "3". The null
   * page_view_id pair is dropped by filterNotNull.
   */
  public fun performerEventsFilterOpponentsEffect(
    performerId: Long,
    numSelected: Long,
    pageViewId: String?,
  ): (suspend CoroutineScope.((Any) -> Unit) -> Unit) = {
    val nioCoroutines = actionCallback as AnalyticsActionTrackerImpl
    val actionTracker = nioCoroutines.actionTracker
    val event = arrayOf(
      "schema_version" to "1.0.0",
      "performer_id" to performerId.toString(),
      "num_selected" to numSelected.toString(),
      pageViewId?.let { "page_view_id" to it.toString() },
    ).filterNotNull().toMap()
    actionTracker.track(ArbitraryTrackerAction(event, "performer:events:filter:opponents"))
  }

  @Deprecated("provided for Metro")
  public class MetroFactory(
    public val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
  ) : Provider<OnPerformerEventsFilterOpponentsActionEffectService> {
    override fun invoke(): OnPerformerEventsFilterOpponentsActionEffectService {
      val param0 = actionCallback.invoke() as OnPerformerEventsFilterOpponentsAction
      return OnPerformerEventsFilterOpponentsActionEffectService(param0)
    }
  }
}
