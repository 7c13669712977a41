package com.galrotro.android.maps.core

/**
 * One seat's point on the map, keyed by its map key.
 */
interface SeatGeometryFeature {
    val mapKey: String
    val point: MapboxPoint
}
