package com.galrotro.maps.util

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap

/**
 * Class that contains map transition functions.
 */
object MapTransitionUtil {
  /**
   * Returns the camera position that fits the feature's polygon within the given padding, or the
   * current camera position if the feature is not a polygon.
   */
  @JvmStatic
  fun getEndCameraPositionForZone(
    map: MapboxMap,
    feature: Feature,
    paddingLeft: Int,
    paddingTop: Int,
    paddingRight: Int,
    paddingBottom: Int
  ): CameraPosition {
    var endCameraPosition = map.cameraPosition

    // Any geometry other than a single Polygon, including null, gives no bounds. The current
    // camera is then kept.
    val bounds = (feature.geometry() as? Polygon)?.toBounds()

    if (bounds != null) {
      // If no camera position can be computed for these bounds and padding, the current position
      // is kept.
      endCameraPosition = CameraUpdateFactory.newLatLngBounds(
        bounds,
        paddingLeft,
        paddingTop,
        paddingRight,
        paddingBottom
      ).getCameraPosition(map) ?: endCameraPosition
    }
    return endCameraPosition
  }

  private fun Polygon.toBounds(): LatLngBounds {
    val latlngbuilder = LatLngBounds.Builder()

    // Every ring, holes included, is added. Holes lie inside the outer ring, so the bounds do not
    // change.
    for (coord in coordinates().asSequence().flatMap { it.asSequence() }) {
      latlngbuilder.include(LatLng(coord.latitude(), coord.longitude(), coord.altitude()))
    }

    return latlngbuilder.build()
  }
}
