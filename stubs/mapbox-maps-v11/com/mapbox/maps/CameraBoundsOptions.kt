// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps

/** Limits for the camera; fields left null are not changed by MapboxMap.setBounds. */
class CameraBoundsOptions private constructor(
    val bounds: CoordinateBounds?,
    val minZoom: Double?,
    val maxZoom: Double?,
) {
    class Builder {
        private var bounds: CoordinateBounds? = null
        private var minZoom: Double? = null
        private var maxZoom: Double? = null

        fun bounds(bounds: CoordinateBounds?): Builder = apply { this.bounds = bounds }

        fun minZoom(minZoom: Double?): Builder = apply { this.minZoom = minZoom }

        fun maxZoom(maxZoom: Double?): Builder = apply { this.maxZoom = maxZoom }

        fun build(): CameraBoundsOptions = CameraBoundsOptions(bounds, minZoom, maxZoom)
    }
}
