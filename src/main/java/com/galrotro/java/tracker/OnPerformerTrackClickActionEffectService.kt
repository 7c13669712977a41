/*
 * Builds a deferred analytics effect for a performer track click, sent through the tracker behind
 * actionCallback when the returned block runs. MetroFactory gets the tracker from its provider and
 * casts it to OnPerformerTrackClickAction.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnPerformerTrackClickActionEffectService(
  private val actionCallback: OnPerformerTrackClickAction,
) {
  /**
   * Calling this sends nothing; the returned block does, and actionCallback must be an
   * AnalyticsActionTrackerImpl or the cast throws. For performerId 42 and a null pageViewId, props
   * are schema_version=1.1.2 and performer_id=42, with no page_view_id key.
   */
  public fun performerTrackClickEffect(`performerId`: Long, `pageViewId`: String?):
      suspend CoroutineScope.(onResult: (Any?) -> Unit) -> Unit = {
      onResult ->
      (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
      ArbitraryTrackerAction(props=listOf(Pair("schema_version", "1.1.2"), Pair("performer_id", performerId.toString()), if (pageViewId != null) {
              Pair("page_view_id", pageViewId.toString())
          } else {
              null
          }).filterNotNull().toMap(), action="performer:track:click")
      )
  }

  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Use `OnPerformerTrackClickActionEffectService` instead.")
  public class MetroFactory(
    private val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
  ) : Provider<Any> {
    public override fun invoke(): OnPerformerTrackClickActionEffectService =
        OnPerformerTrackClickActionEffectService((actionCallback.invoke() as OnPerformerTrackClickAction))  }
}
