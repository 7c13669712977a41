// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps

/** Insets in pixels. */
class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double) {
    override fun equals(other: Any?): Boolean =
        other is EdgeInsets && other.top == top && other.left == left && other.bottom == bottom && other.right == right

    override fun hashCode(): Int = listOf(top, left, bottom, right).hashCode()

    override fun toString(): String = "[top: $top, left: $left, bottom: $bottom, right: $right]"
}
