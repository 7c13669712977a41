package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import com.mapbox.maps.StyleLoaded
import com.mapbox.maps.extension.compose.MapState
import kotlinx.coroutines.flow.first

/**
 * Suspends until the first map-idle event after the style has loaded for the focal
 * point query. Unlike [awaitZoneMapIdle], runs for every map type that supports the
 * perspective camera.
 */
internal suspend fun awaitPerspectiveMapIdle(
    mapType: MapType,
    mapboxMapState: MapState,
    styleLoaded: MutableState<StyleLoaded?>,
    mapIdleAfterStyleLoadForFocalPoint: MutableState<Boolean>,
) {
    if (styleLoaded.value == null) return
    // For other map types the focal-point flag is never set, which keeps updateFocalPoint from
    // doing anything.
    if (!mapType.supportsPerspectiveCamera()) return

    // Only the first idle event is awaited, not later ones.
    mapboxMapState.mapIdleEvents.first()
    mapIdleAfterStyleLoadForFocalPoint.value = true
}
