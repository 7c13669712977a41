/*
 * Records a trust-signal tap on the performer screen. trustSignalTapEffect returns a suspend
 * lambda that, when run, sends trust_signal:tap with the signal's serialized name through the
 * tracker of the AnalyticsActionTrackerImpl that the callback is cast to.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnTrustSignalTapActionEffectService(
  private val actionCallback: OnTrustSignalTapAction,
) {
  public fun trustSignalTapEffect(signal: TsmEnumTrustSignalTrustSignal, pageViewId: String? = null):
      suspend CoroutineScope.((Any?) -> Unit) -> Unit = {
    with(actionCallback as AnalyticsActionTrackerImpl) {
      // filterNotNull removes null entries, including an absent pageViewId. With pageViewId null
      // the map holds three keys; otherwise it holds four.
      actionTracker.track(
        ArbitraryTrackerAction(
          arrayOf<Pair<String, String>?>(
            "schema_version" to "1.0.2",
            "ui_origin" to "performer",
            "trust_signal" to signal.serializedName,
            null,
            pageViewId?.let { "page_view_id" to it.toString() },
          ).filterNotNull().toMap(),
          "trust_signal:tap",
        ),
      )
    }
  }

  @Deprecated("Provided for Metro. Do not use directly.")
  public class MetroFactory(
    private val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
  ) : Provider<Any> {
    override fun invoke(): Any =
        OnTrustSignalTapActionEffectService(actionCallback() as OnTrustSignalTapAction)
  }
}
