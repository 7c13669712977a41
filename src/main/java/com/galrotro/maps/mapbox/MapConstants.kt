/*
 * Holds fixed map geometry and a key reader: two venue corner points converted by MapViewUtils,
 * bounds built from them, a scale factor, and an extension that reads a feature's map key, which
 * BucketLookup uses to find a feature's bucket.
 */
package com.galrotro.maps.mapbox

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.maps.CoordinateBounds
import com.galrotro.maps.util.MapViewUtils
import kotlin.math.pow

object MapConstants {
  @JvmField
  val MAP_SCALE_FACTOR = 2.0.pow(3)

  @JvmField
  val MAP_TOP_LEFT_LAT_LON = MapViewUtils.mapPointFromLatLon(
    0.0,
    0.0
  )

  @JvmField
  val MAP_BOTTOM_RIGHT_LAT_LON = MapViewUtils.mapPointFromLatLon(
    1000.0,
    1000.0
  )

  /**
   * The whole venue, from the top-left to the bottom-right corner, for the camera to fit and stay
   * within.
   */
  @JvmField
  val MAP_BOUNDS: LatLngBounds = LatLngBounds.Builder()
    .include(LatLng(MAP_TOP_LEFT_LAT_LON.latitude, MAP_TOP_LEFT_LAT_LON.longitude))
    .include(LatLng(MAP_BOTTOM_RIGHT_LAT_LON.latitude, MAP_BOTTOM_RIGHT_LAT_LON.longitude))
    .build()

  private val CAMERA_BOUND = CoordinateBounds(
    MapViewUtils.mapPointFromLatLon(0.0, 1000.0).let { Point.fromLngLat(it.longitude, it.latitude) },
    MapViewUtils.mapPointFromLatLon(0.0, 1000.0).let { Point.fromLngLat(it.longitude, it.latitude) },
  )

  @JvmStatic
  fun Feature.mapKey(): String {
    return this.properties()?.get("mk")?.asString!!
  }
}
