/*
 * Stores each settled camera event and marks venue-area framing as finished; fed by
 * debounceCameraSettled.
 */
package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import com.mapbox.maps.CameraChanged
import kotlinx.coroutines.flow.FlowCollector

internal class CameraSettledCollector(
    private val lastSettledCamera: MutableState<CameraChanged?>,
    private val isFramingVenueArea: MutableState<Boolean>,
) : FlowCollector<CameraChanged> {
    override suspend fun emit(value: CameraChanged) {
        lastSettledCamera.value = value
        // Reset on every settled event, whatever caused the camera change.
        isFramingVenueArea.value = false
    }
}
