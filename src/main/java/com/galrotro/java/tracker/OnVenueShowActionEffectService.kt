/*
 * Builds a deferred effect that records a "venue:show" action with schema version "1.6.0". It
 * follows the same cast, map-building and track steps as the click effect.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

@Inject
public class OnVenueShowActionEffectService(
  public val actionCallback: OnVenueShowAction,
) {

  /**
   * venueId and totalEvents are always sent; each of the three nullable text fields is sent only
   * when it is not null. The callback must be an AnalyticsActionTrackerImpl.
   */
  public fun venueShowEffect(
    venueId: Long,
    totalEvents: Long,
    venueName: String? = null,
    venueCity: String? = null,
    venueState: String? = null,
  ): suspend CoroutineScope.(onResult: (result: Result<Unit>) -> Unit) -> Unit = { onResult ->
      val actionTracker = (this@OnVenueShowActionEffectService.actionCallback as AnalyticsActionTrackerImpl).actionTracker
      val properties = buildMap {
        this.put("schema_version", "1.6.0".toString())
        this.put("venue_id", venueId.toString().toString())
        this.put("total_events", totalEvents.toString().toString())
        if (venueName != null) {
          this.put("venue_name", venueName.toString().toString())
      }
        if (venueCity != null) {
          // The city and state keys start with an underscore, unlike venue_name; changing them
          // changes the keys sent.
          this.put("_venue_city", venueCity.toString().toString())
        }
        if (venueState != null) {
          this.put("_venue_state", venueState.toString().toString())
        }
    }
    actionTracker.track(
        action = ArbitraryTrackerAction(
        props = properties,
        action = "venue:show",
      ),
      )
    }
}
