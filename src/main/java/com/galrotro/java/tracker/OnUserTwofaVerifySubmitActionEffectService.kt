/*
 * Records the "user:twofa:verify:submit" action with one schema_version property of "1.0.0". It is
 * sent through the tracker of the injected callback once that callback is cast to
 * AnalyticsActionTrackerImpl, which MetroFactory provides.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserTwofaVerifySubmitActionEffectService(
  private val actionCallback: OnUserTwofaVerifySubmitAction,
) {
  public fun userTwofaVerifySubmitEffect(): suspend CoroutineScope.(Function1<Any?, Unit>) -> Unit  =
      {
    (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(ArbitraryTrackerAction(
        props = listOf<Pair<String, String?>?>(Pair("schema_version", "1.0.0"))
        .filterNotNull().toMap(), action = "user:twofa:verify:submit"), )
  }

  @Deprecated("Generated factory")
  public class MetroFactory(
    private val actionCallback: Provider<AnalyticsActionTrackerImpl>,
  ) : Provider<OnUserTwofaVerifySubmitActionEffectService> {
    /**
     * The provided tracker is cast to OnUserTwofaVerifySubmitAction, so it must implement that
     * interface or construction throws ClassCastException.
     */
    override fun invoke(): OnUserTwofaVerifySubmitActionEffectService =
        OnUserTwofaVerifySubmitActionEffectService(actionCallback.invoke() as
        OnUserTwofaVerifySubmitAction, )
  }
}
