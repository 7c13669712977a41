/*
 * Tracks the "performer:item:click" analytics event with schema version "1.8.3".
 * performerItemClickEffect returns a suspend lambda. Running it casts the callback to
 * AnalyticsActionTrackerImpl, builds a string map and passes it to actionTracker.track.
 * MetroFactory creates the service by casting the Metro-provided tracker to
 * OnPerformerItemClickAction.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnPerformerItemClickActionEffectService(
  public val actionCallback: OnPerformerItemClickAction,
) {
  /**
   * item_type takes the enum's serializedName. Only page_view_id is optional, and it is left out
   * when null.
   */
  public fun performerItemClickEffect(
    itemType: TsmEnumPerformerItemItemType,
    performerId: Long,
    pageViewId: String?,
  ): (suspend CoroutineScope.((Any) -> Unit) -> Unit) = {
    val nioCoroutines = actionCallback as AnalyticsActionTrackerImpl
    val actionTracker = nioCoroutines.actionTracker
    val event = arrayOf(
      "schema_version" to "1.8.3",
      "item_type" to itemType.serializedName,
      "performer_id" to performerId.toString(),
      pageViewId?.let { "page_view_id" to it.toString() },
    ).filterNotNull().toMap()
    actionTracker.track(ArbitraryTrackerAction(event, "performer:item:click"))
  }

  @Deprecated("provided for Metro")
  public class MetroFactory(
    public val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
  ) : Provider<OnPerformerItemClickActionEffectService> {
    override fun invoke(): OnPerformerItemClickActionEffectService {
      val param0 = actionCallback.invoke() as OnPerformerItemClickAction
      return OnPerformerItemClickActionEffectService(param0)
    }
  }
}
