// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps

import com.mapbox.geojson.Point

/** A longitude/latitude rectangle. */
class CoordinateBounds(val southwest: Point, val northeast: Point) {
    override fun equals(other: Any?): Boolean =
        other is CoordinateBounds && other.southwest == southwest && other.northeast == northeast

    override fun hashCode(): Int = 31 * southwest.hashCode() + northeast.hashCode()

    override fun toString(): String = "CoordinateBounds(southwest=$southwest, northeast=$northeast)"
}
