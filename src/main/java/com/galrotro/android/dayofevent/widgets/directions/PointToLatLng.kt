/*
 * Stateless function object that builds a LatLng from a Point's latitude and longitude.
 */
package com.galrotro.android.dayofevent.widgets.directions

import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng

internal object PointToLatLng : (Point) -> LatLng {
  override fun invoke(point: Point): LatLng {
    return LatLng(point.latitude(), point.longitude())
  }
}
