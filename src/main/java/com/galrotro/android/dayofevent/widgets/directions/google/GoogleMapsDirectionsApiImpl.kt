/*
 * Adapts coordinate requests to the Retrofit service by formatting each point as a "lat,lng"
 * string and always asking for transit mode.
 */
package com.galrotro.android.dayofevent.widgets.directions.google

import io.reactivex.Maybe

internal class GoogleMapsDirectionsApiImpl(private val service: GoogleMapsDirectionsService) :
  GoogleMapsDirectionsApi {

  companion object {

    private const val TRANSIT = "transit"
  }

  override fun getDirections(originLat: Double, originLng: Double, destinationLat: Double, destinationLng: Double): Maybe<GoogleMapsDirections> {
    // Double-to-string conversion does not depend on locale, so 51.5 and -0.12 give "51.5,-0.12".
    val origin = "${originLat},${originLng}"
    val destination = "${destinationLat},${destinationLng}"
    return service.getDirections(origin, destination, TRANSIT)
  }
}
