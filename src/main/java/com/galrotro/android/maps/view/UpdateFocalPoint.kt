package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView

/**
 * Queries the focal point from the map and publishes it, for map types that
 * support the perspective camera once the map has gone idle after style load.
 */
internal suspend fun updateFocalPoint(
    mapView: MapView,
    mapType: MapType,
    mapIdleAfterStyleLoadForFocalPoint: MutableState<Boolean>,
    focalPoint: MutableState<Point?>,
) {
    // Stays false until awaitPerspectiveMapIdle has seen an idle event.
    if (!mapIdleAfterStyleLoadForFocalPoint.value) return
    if (!mapType.supportsPerspectiveCamera()) return

    // Overwrites the previous focal point every time both checks pass.
    focalPoint.value = MapQueryFactory.queryFocalPoint(mapView.mapboxMap)
}
