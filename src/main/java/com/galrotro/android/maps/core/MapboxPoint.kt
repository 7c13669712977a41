package com.galrotro.android.maps.core

import com.mapbox.geojson.Point

/**
 * Adds generic functionality to interact with a markerAnnotation
 *
 * @property point the location on the map of the markerAnnotation
 */
interface MapboxPoint {
    /**
     * GeoJSON points hold longitude before latitude.
     */
    val point: Point
}
