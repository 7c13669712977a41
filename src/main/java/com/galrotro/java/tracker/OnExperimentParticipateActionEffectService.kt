/*
 * Wraps an experiment participation report in a deferred suspend effect. Once run, the effect
 * forwards experiment and bucket to the tracker's onExperimentParticipateAction instead of
 * building a field map.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnExperimentParticipateActionEffectService(private val actionCallback: OnExperimentParticipateAction) {
  /**
   * The lambda ignores its (Any) -> Unit argument. It throws ClassCastException if the callback is
   * not an AnalyticsActionTrackerImpl.
   */
  public fun experimentParticipateEffect(experiment: String,
      bucket: String): suspend CoroutineScope.((Any) -> Unit) -> Unit = {
        actionCallback as AnalyticsActionTrackerImpl

        actionCallback.onExperimentParticipateAction(
          experiment, bucket)
      }

  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Only for Metro compatibility")
  internal class MetroFactory(
    private val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
  ) : Provider<Any> {
    override fun invoke(): Any = OnExperimentParticipateActionEffectService(actionCallback() as OnExperimentParticipateAction)
  }
}
