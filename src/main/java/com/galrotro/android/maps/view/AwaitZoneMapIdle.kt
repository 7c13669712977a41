package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import com.mapbox.maps.StyleLoaded
import com.mapbox.maps.extension.compose.MapState
import kotlinx.coroutines.flow.first

/**
 * For zone maps, suspends until the first map-idle event after the style has loaded,
 * then marks the map as idle after style load.
 */
internal suspend fun awaitZoneMapIdle(
    mapType: MapType,
    mapboxMapState: MapState,
    styleLoaded: MutableState<StyleLoaded?>,
    mapIdleAfterStyleLoad: MutableState<Boolean>,
) {
    // With no style loaded there is nothing to wait for, so the idle flag is left unchanged.
    if (styleLoaded.value == null) return

    if (mapType is MapType.ZoneMap) {
        // Suspends until the first idle event arrives, so the flag is set only after that event.
        mapboxMapState.mapIdleEvents.first()
        mapIdleAfterStyleLoad.value = true
    }
}
