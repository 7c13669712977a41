/*
 * Sends one toast dismiss analytics event with fixed toast properties plus the given toast state,
 * tracked when the returned suspend lambda runs.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnToastDismissActionEffectService(
  public val actionCallback: OnToastDismissAction,
) {
  /**
   * Matches the click-success event except for schema_version 1.0.6, the TsmEnumToastToastState
   * parameter type and the toast:dismiss action name; scope and dispatcher are unused.
   */
  @Suppress("unused", "UNUSED_PARAMETER")
  public fun toastDismissEffect(state: TsmEnumToastToastState): suspend (scope: CoroutineScope, actionDispatcher: (Any) -> Unit) -> Unit = {
      _, _ ->
    (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(ArbitraryTrackerAction(listOf(mapOf("schema_version" to "1.0.6"), mapOf("toast_type" to "multi_purchase"),
        mapOf("ui_origin" to "browse"), mapOf("display_value" to "hoops_2026"),
        mapOf("toast_state" to state.serializedName)).flatMap { it.toList() }.toMap(), "toast:dismiss"))
  }

  public class MetroFactory(
    public val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
  ) : Provider<OnToastDismissActionEffectService> {
    /**
     * Each call builds a new service around whatever the tracker factory returns.
     */
    public override fun invoke(): OnToastDismissActionEffectService {
      val actionCallback = actionCallback()
      return OnToastDismissActionEffectService(actionCallback)
    }
  }
}
