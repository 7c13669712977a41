/*
 * A stateless function object that bundles a camera position and an optional seating chart type
 * into one pair, the input shape the zoom mode selector expects.
 */
package com.galrotro.maps.mapbox.event

import com.mapbox.mapboxsdk.camera.CameraPosition
import com.galrotro.maps.model.util.SeatingChartType

/**
 * Pairs the camera position with the seating chart type
 */
internal object MapViewZoomModePairer : (CameraPosition, SeatingChartType?) -> Pair<CameraPosition, SeatingChartType?> {
    override fun invoke(
        cameraPosition: CameraPosition,
        seatingChartType: SeatingChartType?
    ): Pair<CameraPosition, SeatingChartType?> {
        // A null chart type is carried through as null.
        return cameraPosition to seatingChartType
    }
}
