/*
 * Sealed type that exposes a route's distance in meters and its duration in seconds as nullable
 * Longs. Each variant reads them from a different directions model. Mapbox rounds its Double
 * values to the nearest Long, so 1234.5 meters becomes 1235. Google reads only the first leg of
 * the first route.
 */
package com.galrotro.android.dayofevent.widgets.directions

import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirections
import kotlin.math.roundToLong

/**
 * Wrapping the concept of a route/direction as a common interface to work with, regardless of which map SDK you're using
 */
sealed class MapRoute {
  abstract val distanceMeters: Long?
  abstract val durationSeconds: Long?

  data class Mapbox(
    val data: DirectionsRoute
  ) : MapRoute() {
    override val distanceMeters: Long?
      get() = data.distance()?.roundToLong()

    override val durationSeconds: Long?
      get() = data.duration()?.roundToLong()
  }

  data class Google(
    val data: GoogleMapsDirections
  ) : MapRoute() {
    /**
     * Computed once per instance. It is null when routes or legs is null or empty, which makes
     * both values null.
     */
    private val routeData by lazy {
      data.routes
        ?.firstOrNull()
        ?.legs
        ?.firstOrNull()
        ?.let {
          it.distance to it.duration
        }
    }

    override val distanceMeters: Long?
      get() = routeData?.first?.value

    override val durationSeconds: Long?
      get() = routeData?.second?.value
  }
}
