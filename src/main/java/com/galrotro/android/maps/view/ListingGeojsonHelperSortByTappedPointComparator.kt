/*
 * Orders GeoJSON features by the distance from each one's center point to a tapped point, nearest
 * first; a feature with no center counts as Double.MAX_VALUE, so it sorts last.
 */
package com.galrotro.android.maps.view

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point

import java.util.Comparator

class ListingGeojsonHelperSortByTappedPointComparator<T>(private val point: Point) : Comparator<T?> {
    override fun compare(o1: T?, o2: T?): Int {
        // Each element must be a Feature, or the cast throws.
        val center1 = centerPoint((o1 as Feature).geometry())
        val dist1 = center1?.distanceTo(point) ?: Double.MAX_VALUE
        val center2 = centerPoint((o2 as Feature).geometry())
        val dist2 = center2?.distanceTo(point) ?: Double.MAX_VALUE

        return dist1.compareTo(dist2)
    }
}
