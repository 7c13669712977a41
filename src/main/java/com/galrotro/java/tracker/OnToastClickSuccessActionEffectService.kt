/*
 * Sends one toast click-success analytics event whose only varying property is the toast state;
 * the factory builds the service from the analytics tracker factory.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnToastClickSuccessActionEffectService(
  public val actionCallback: OnToastClickSuccessAction,
) {
  /**
   * Unlike the drawer services, every property is fixed except toast_state, which comes from
   * state.serializedName, so listOf needs no null filtering; schema_version is 1.0.5.
   */
  @Suppress("unused", "UNUSED_PARAMETER")
  public fun toastClickSuccessEffect(state: TsmEnumToastClickToastState): suspend (scope: CoroutineScope, actionDispatcher: (Any) -> Unit) -> Unit = {
      _, _ ->
    (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(ArbitraryTrackerAction(listOf(mapOf("schema_version" to "1.0.5"), mapOf("toast_type" to "multi_purchase"),
        mapOf("ui_origin" to "browse"), mapOf("display_value" to "hoops_2026"),
        mapOf("toast_state" to state.serializedName)).flatMap { it.toList() }.toMap(), "toast:click:success"))
  }

  public class MetroFactory(
    public val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
  ) : Provider<OnToastClickSuccessActionEffectService> {
    public override fun invoke(): OnToastClickSuccessActionEffectService {
      val actionCallback = actionCallback()
      return OnToastClickSuccessActionEffectService(actionCallback)
    }
  }
}
