/*
 * Holds a longitude/latitude rectangle in degrees, builds one around a list of points, and tests
 * two rectangles for overlap.
 */
package com.galrotro.android.maps.view

import com.mapbox.geojson.Point

public data class CoordinateBox(val west: Double, val south: Double, val east: Double, val north: Double) {
    public fun overlaps(other: CoordinateBox): Boolean {
        // Both comparisons are inclusive, so boxes that only touch still overlap; for example,
        // south 0 to north 1 meets south 1 to north 2.
        val latitudesMeet = south <= other.north && north >= other.south
        // Longitudes compare as plain numbers, with no wrap at ±180.
        val eastsMeet = west <= other.east && east >= other.west
        return latitudesMeet && eastsMeet
    }

    /** The whole of the points' extent, in degrees; an empty one has no bounds to speak of. */
    public companion object {
        /**
         * A single point gives a box of zero width and height.
         */
        public fun around(points: List<Point>): CoordinateBox? {
            return CoordinateBox(
                west = points.minOfOrNull { point -> point.longitude() } ?: return null,
                south = points.minOfOrNull { point -> point.latitude() } ?: return null,
                east = points.maxOfOrNull { point -> point.longitude() } ?: return null,
                north = points.maxOfOrNull { point -> point.latitude() } ?: return null,
            )
        }
    }
}
