// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps

import com.mapbox.geojson.Point

/** The complete current camera of a map. */
class CameraState(
    val center: Point,
    val padding: EdgeInsets,
    val zoom: Double,
    val bearing: Double,
    val pitch: Double,
) {
    override fun equals(other: Any?): Boolean =
        other is CameraState && other.center == center && other.padding == padding &&
            other.zoom == zoom && other.bearing == bearing && other.pitch == pitch

    override fun hashCode(): Int = listOf(center, padding, zoom, bearing, pitch).hashCode()

    override fun toString(): String =
        "CameraState(center=$center, padding=$padding, zoom=$zoom, bearing=$bearing, pitch=$pitch)"
}

/** The same camera as options, every field set. */
fun CameraState.toCameraOptions(): CameraOptions =
    CameraOptions.Builder().center(center).padding(padding).zoom(zoom).bearing(bearing).pitch(pitch).build()
