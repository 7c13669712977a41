/*
 * Implements the map widget's Lyft callback by passing the Lyft data, the optional user location
 * and the venue location unchanged to the factory's listener.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.rally.view.legacy.widgets.directions.MapWidgetView

internal class LyftEtaListener(
  private val factory: EventTicketsEpoxyModelFactory,
) : MapWidgetView.LyftListener {
  override fun fetchLyftEtaAndEstimates(
    lyft: WidgetsResponse.Widget.Directions.Data.Lyft?,
    location: LatLonLocation?,
    venueLocation: LatLonLocation
  ) {
    // The listener is looked up on every call, so a listener set or cleared later takes effect;
    // with none, the request is dropped.
    factory.listener?.apply { fetchLyftEtaAndEstimates(lyft, location, venueLocation) }
  }
}
