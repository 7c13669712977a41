/*
 * Tracks the "performer:show" analytics event with schema version "1.17.1", which carries the most
 * fields of these performer events. performerShowEffect only captures its arguments. The returned
 * suspend lambda turns every value into a string and drops null entries. It keeps the keys in the
 * order written, because toMap on an array preserves that order, then hands the map to the
 * callback's actionTracker. MetroFactory builds instances for Metro by casting the provided
 * tracker to OnPerformerShowAction.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnPerformerShowActionEffectService(
  public val actionCallback: OnPerformerShowAction,
) {
  /**
   * hasVerifiedMessaging is nullable, and its key is omitted when null.
   * number_of_paginations is always "0". The name, type and pageViewId keys are omitted when null.
   * For example, totalEvents 12 sends "12". The callback must be an AnalyticsActionTrackerImpl.
   */
  public fun performerShowEffect(
    performerId: Long,
    totalEvents: Long,
    displayType: TsmEnumPerformerDisplayType,
    hasVerifiedMessaging: Boolean?,
    pageViewId: String?,
    performerName: String?,
    performerType: String?,
  ): (suspend CoroutineScope.((Any) -> Unit) -> Unit) = {
    val nioCoroutines = actionCallback as AnalyticsActionTrackerImpl
    val actionTracker = nioCoroutines.actionTracker
    val event = arrayOf(
      "schema_version" to "1.17.1",
      "performer_id" to performerId.toString(),
      "total_events" to totalEvents.toString(),
      "display_type" to displayType.serializedName,
      hasVerifiedMessaging?.let { "has_verified_messaging" to it.toString() },
      "number_of_paginations" to 0L.toString(),
      pageViewId?.let { "page_view_id" to it.toString() },
      performerName?.let { "performer_name" to it.toString() },
      performerType?.let { "performer_type" to it.toString() },
    ).filterNotNull().toMap()
    actionTracker.track(ArbitraryTrackerAction(event, "performer:show"))
  }

  @Deprecated("provided for Metro")
  public class MetroFactory(
    public val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
  ) : Provider<OnPerformerShowActionEffectService> {
    override fun invoke(): OnPerformerShowActionEffectService {
      // Every invoke asks the upstream factory for a tracker and builds a new service around it.
      // This cast throws if the tracker does not implement OnPerformerShowAction.
      val param0 = actionCallback.invoke() as OnPerformerShowAction
      return OnPerformerShowActionEffectService(param0)
    }
  }
}
