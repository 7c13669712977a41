// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps

/** A screen rectangle from [min] (top-left) to [max] (bottom-right). */
class ScreenBox(val min: ScreenCoordinate, val max: ScreenCoordinate) {
    override fun equals(other: Any?): Boolean = other is ScreenBox && other.min == min && other.max == max

    override fun hashCode(): Int = 31 * min.hashCode() + max.hashCode()

    override fun toString(): String = "[min: $min, max: $max]"
}
