// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps

/** A position on the map view, in pixels from its top-left corner. */
class ScreenCoordinate(val x: Double, val y: Double) {
    override fun equals(other: Any?): Boolean = other is ScreenCoordinate && other.x == x && other.y == y

    override fun hashCode(): Int = 31 * x.hashCode() + y.hashCode()

    override fun toString(): String = "[x: $x, y: $y]"
}
