/*
 * Holds mutable frame-rate statistics; the minimum starts at the largest Double.
 */
package com.galrotro.maps.util

data class MapStats(
    var minFps: Double = Double.MAX_VALUE,
    var maxFps: Double = Double.MIN_VALUE,
    var meanFps: Double = 0.0
)
