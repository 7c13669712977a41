/*
 * Records the "user:twofa:verify:show" action with one fixed schema_version property. It goes
 * through the tracker reached by casting the injected callback to AnalyticsActionTrackerImpl,
 * which MetroFactory supplies from a provider.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserTwofaVerifyShowActionEffectService(
  private val actionCallback: OnUserTwofaVerifyShowAction,
) {
  /**
   * Nothing is tracked until the returned suspend lambda runs, and its function argument is never
   * called.
   */
  public fun userTwofaVerifyShowEffect(): suspend CoroutineScope.(Function1<Any?, Unit>) -> Unit = {
    (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(ArbitraryTrackerAction(props
        = listOf<Pair<String, String?>?>(Pair("schema_version", "1.0.0")).filterNotNull().toMap(),
        action = "user:twofa:verify:show"), )
  }

  @Deprecated("Generated factory")
  public class MetroFactory(
    private val actionCallback: Provider<AnalyticsActionTrackerImpl>,
  ) : Provider<OnUserTwofaVerifyShowActionEffectService> {
    override fun invoke(): OnUserTwofaVerifyShowActionEffectService =
        OnUserTwofaVerifyShowActionEffectService(actionCallback.invoke() as OnUserTwofaVerifyShowAction,
        )
  }
}
