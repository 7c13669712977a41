/*
 * Waits until camera changes pause for 200 ms, then passes the last event to
 * CameraSettledCollector.
 */
package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import com.mapbox.maps.CameraChanged
import com.mapbox.maps.extension.compose.MapState
import kotlinx.coroutines.flow.debounce
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun debounceCameraSettled(
    mapboxMapState: MapState,
    lastSettledCamera: MutableState<CameraChanged?>,
    isFramingVenueArea: MutableState<Boolean>,
) {
    // A pan emitting events every 50 ms yields one event, 200 ms after it stops.
    mapboxMapState.cameraChangedEvents
        .debounce(200.milliseconds)
        .collect(CameraSettledCollector(lastSettledCamera, isFramingVenueArea))
}
