/*
 * Pairs the point a perspective camera centers on with the points it should fit.
 */
package com.galrotro.android.maps.view

import com.mapbox.geojson.Point

internal data class PerspectiveGeometry(
    val center: Point,
    val fitCoordinates: List<Point>,
)
