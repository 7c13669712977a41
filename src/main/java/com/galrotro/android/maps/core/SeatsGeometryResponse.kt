package com.galrotro.android.maps.core

open class SeatsGeometryResponse {
    /**
     * Starts empty and has no setter; nothing in this class fills it.
     */
    val features: List<SeatGeometryFeature> = listOf()
}
