/*
 * Resolves a tapped coordinate to a lot selection: it converts the point to a screen pixel, reads
 * the "mapkey" property of features in the "lot-empty" and "lot-labels" layers there, and reports
 * the result.
 */
package com.galrotro.android.maps.view

import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxExperimental
import com.mapbox.maps.extension.compose.MapState
import kotlinx.coroutines.CoroutineScope

@OptIn(MapboxExperimental::class)
internal class ParkingMapLotSelection(
    private val mapboxMapState: MapState,
    private val point: Point,
    private val onLotSelect: (String?) -> Unit,
    private val mapKeys: Set<String>
) {
    suspend fun CoroutineScope.invoke() {
        val pixelCoordinate = mapboxMapState.pixelForCoordinate(point)
        val selectedLotFeature = MapQueryFactory.queryMapKeyForCoordinate(
            mapboxMapState,
            pixelCoordinate,
            null,
            arrayOf("lot-empty", "lot-labels"),
            "mapkey"
        )
        // A missing feature or a key outside mapKeys is reported as null, so the callback also
        // receives deselections.
        onLotSelect(selectedLotFeature?.takeIf { mapKeys.contains(it) })
    }
}
