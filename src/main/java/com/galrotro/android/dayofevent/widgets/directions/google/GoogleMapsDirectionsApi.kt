/*
 * Requests directions between two latitude/longitude pairs, returning the decoded response as a
 * Maybe.
 */
package com.galrotro.android.dayofevent.widgets.directions.google

import io.reactivex.Maybe

internal interface GoogleMapsDirectionsApi {
  fun getDirections(originLat: Double, originLng: Double, destinationLat: Double, destinationLng: Double): Maybe<GoogleMapsDirections>
}
