/*
 * Records a toast-shown analytics event. toastShowEffect returns a suspend lambda that, when run,
 * casts the injected callback to AnalyticsActionTrackerImpl and sends an action named toast:show
 * through its tracker. MetroFactory builds the service from the injected tracker factory.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnToastShowActionEffectService(
  private val actionCallback: OnToastShowAction,
) {
  public fun toastShowEffect(state: TsmEnumToastToastState): suspend CoroutineScope.((Any?) -> Unit) -> Unit = {
    with(actionCallback as AnalyticsActionTrackerImpl) {
      actionTracker.track(
        ArbitraryTrackerAction(
          arrayOf<Pair<String, String>?>(
            "schema_version" to "1.0.6",
            "toast_type" to "multi_purchase",
            "ui_origin" to "browse",
            "display_value" to "hoops_2026",
            "toast_state" to state.serializedName,
          ).filterNotNull().toMap(),
          "toast:show",
        ),
      )
    }
  }

  @Deprecated("Provided for Metro. Do not use directly.")
  public class MetroFactory(
    private val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
  ) : Provider<Any> {
    override fun invoke(): Any = OnToastShowActionEffectService(actionCallback() as OnToastShowAction)
  }
}
