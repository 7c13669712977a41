package com.galrotro.android.maps.view

import com.mapbox.geojson.Point

class CoordinateQuad(corners: List<Point>) {
    val longitudes = corners.map { it.longitude() }.toDoubleArray()
    val latitudes = corners.map { it.latitude() }.toDoubleArray()
    val bounds = CoordinateBox.around(corners)

    /**
     * The check runs after the arrays and bounds are built, so a wrong-sized list is mapped first
     * and then rejected.
     */
    init {
        require(corners.size == 4) { "A quad has 4 corners, got ${corners.size}" }
    }

    /**
     * Positive to one side of the line from corner [a] to the next corner, negative to the other.
     */
    fun side(a: Int, longitude: Double, latitude: Double): Double {
        // Corner 3 wraps to corner 0, closing the quad.
        val b = (a + 1) % 4
        val bEast = longitudes[b] - longitudes[a]
        val bNorth = latitudes[b] - latitudes[a]
        val eastOfA = longitude - longitudes[a]
        val northOfA = latitude - latitudes[a]
        // This is the 2D cross product, and it is zero when the point lies on the line.
        return bEast * northOfA - bNorth * eastOfA
    }
}
