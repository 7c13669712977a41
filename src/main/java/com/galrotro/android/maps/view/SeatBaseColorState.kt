package com.galrotro.android.maps.view

/**
 * Holds one mutable, untyped palettes map, null until something assigns it.
 */
class SeatBaseColorState {
    var palettes: Map<*, *>? = null
}
