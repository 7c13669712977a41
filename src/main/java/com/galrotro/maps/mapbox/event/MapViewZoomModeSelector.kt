/*
 * Derives the map zoom mode from a camera and seating chart pair by delegating to
 * MapViewUtils.zoomModeFromSeatingChart.
 */
package com.galrotro.maps.mapbox.event

import com.mapbox.mapboxsdk.camera.CameraPosition
import com.galrotro.maps.model.util.SeatingChartType
import com.galrotro.maps.util.MapViewUtils

internal object MapViewZoomModeSelector : (Pair<CameraPosition, SeatingChartType?>) -> MapViewZoomMode {
    override fun invoke(input: Pair<CameraPosition, SeatingChartType?>): MapViewZoomMode {
        // Only the camera's zoom level is read, so other camera fields never change the mode.
        return MapViewUtils.zoomModeFromSeatingChart(
            mapboxZoom = input.first.zoom,
            seatingChartType = input.second
        )
    }
}
