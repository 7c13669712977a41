/*
 * Records the "user:venue:untrack" action under schema version "1.1.0", with venue id and UI
 * origin properties. The effect reaches the tracker by casting the injected callback to
 * AnalyticsActionTrackerImpl. MetroFactory takes that object from
 * ProvideAnalyticsActionTrackerImplMetroFactory and casts it to OnUserVenueUntrackAction.
 */
package com.galrotro.java.tracker

import com.galrotro.java.tracker.AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserVenueUntrackActionEffectService(
  private val actionCallback: OnUserVenueUntrackAction,
) {
  public fun userVenueUntrackEffect(venueId: Long,
      uiOrigin: TsmEnumUserVenueUiOrigin): suspend CoroutineScope.(Function1<Any?, Unit>) ->
      Unit = {
    val schema_version = Pair("schema_version", "1.1.0")
    val venue_id = Pair("venue_id", venueId.toString())
    val ui_origin = Pair("ui_origin", uiOrigin.serializedName)
    (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(ArbitraryTrackerAction(props
        = listOf<Pair<String, String?>?>(schema_version, venue_id, ui_origin).filterNotNull().toMap()
        , action = "user:venue:untrack"), )
  }

  @Deprecated("Generated factory")
  public class MetroFactory(
    private val actionCallback: ProvideAnalyticsActionTrackerImplMetroFactory,
  ) : Provider<OnUserVenueUntrackActionEffectService> {
    override fun invoke(): OnUserVenueUntrackActionEffectService =
        OnUserVenueUntrackActionEffectService(actionCallback.invoke() as OnUserVenueUntrackAction, )
  }
}
