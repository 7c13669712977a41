package com.galrotro.android.maps.view

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import kotlin.math.sqrt

/**
 * Returns the centre point of a Geometry: the point itself, or the average of a polygon's
 * outer ring coordinates. Other geometries yield null.
 */
internal fun centerPoint(geometry: Geometry?): Point? {
  return when (geometry) {
    is Point -> {
      geometry
    }

    is Polygon -> {
      // A GeoJSON ring repeats its first position at the end, so that vertex counts twice in the
      // average.
      Point.fromLngLat(
        geometry.coordinates()[0].map { it.longitude() }.average(),
        geometry.coordinates()[0].map { it.latitude() }.average(),
      )
    }

    else -> null
  }
}

/**
 * Plain distance in degrees, not metres: (0,0) to (3,4) gives 5.
 */
internal fun Point.distanceTo(other: Point): Double {
  val xDiff = longitude() - other.longitude()
  val yDiff = latitude() - other.latitude()
  return sqrt(xDiff * xDiff + yDiff * yDiff)
}

internal object ListingGeojsonHelper {
  /**
   * Sorts the features by the distance of their center to the tapped [point], nearest first;
   * features without a center go last.
   */
  fun sortByTappedPoint(features: List<Feature>, point: Point): List<Feature> =
    features.sortedWith(ListingGeojsonHelperSortByTappedPointComparator(point))
}
