/*
 * Records the "user:venue:track" action under schema version "1.1.0", with the venue id and UI
 * origin as string properties. The effect casts the injected callback to
 * AnalyticsActionTrackerImpl to reach its tracker. MetroFactory gets that object from
 * ProvideAnalyticsActionTrackerImplMetroFactory and casts it to OnUserVenueTrackAction.
 */
package com.galrotro.java.tracker

import com.galrotro.java.tracker.AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserVenueTrackActionEffectService(
  private val actionCallback: OnUserVenueTrackAction,
) {
  public fun userVenueTrackEffect(venueId: Long,
      uiOrigin: TsmEnumUserVenueUiOrigin): suspend CoroutineScope.(Function1<Any?, Unit>) ->
      Unit = {
    val schema_version = Pair("schema_version", "1.1.0")
    val venue_id = Pair("venue_id", venueId.toString())
    val ui_origin = Pair("ui_origin", uiOrigin.serializedName)
    (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(ArbitraryTrackerAction(props
        = listOf<Pair<String, String?>?>(schema_version, venue_id, ui_origin).filterNotNull().toMap()
        , action = "user:venue:track"), )
  }

  @Deprecated("Generated factory")
  public class MetroFactory(
    private val actionCallback: ProvideAnalyticsActionTrackerImplMetroFactory,
  ) : Provider<OnUserVenueTrackActionEffectService> {
    override fun invoke(): OnUserVenueTrackActionEffectService =
        OnUserVenueTrackActionEffectService(actionCallback.invoke() as OnUserVenueTrackAction, )
  }
}
