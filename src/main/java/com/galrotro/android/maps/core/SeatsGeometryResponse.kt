package com.galrotro.android.maps.core

open class SeatsGeometryResponse {
    /**
     * Empty here; a decoded response overrides it with the seats it read.
     */
    open val features: List<SeatGeometryFeature> = listOf()
}
