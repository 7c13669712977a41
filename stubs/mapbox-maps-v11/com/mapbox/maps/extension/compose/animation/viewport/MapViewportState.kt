// Stand-in for Mapbox Maps SDK v11 Compose extension (com.mapbox.maps.extension.compose), which no registry here serves: only what the app calls.
package com.mapbox.maps.extension.compose.animation.viewport

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.mapbox.maps.CameraState
import com.mapbox.maps.plugin.viewport.ViewportStatus

/** Follows the camera of the MapboxMap composable it is given to. */
class MapViewportState {
    /** The map's camera, or null before the state is used by a map. */
    var cameraState: CameraState? by mutableStateOf(null)
        private set

    /** No viewport transition ever runs, so this stays idle. */
    val mapViewportStatus: ViewportStatus = ViewportStatus.Idle

    internal fun updateCamera(state: CameraState) {
        cameraState = state
    }
}

/** A [MapViewportState] kept across recompositions, set up once with [init]. */
@Composable
fun rememberMapViewportState(init: MapViewportState.() -> Unit = {}): MapViewportState =
    remember { MapViewportState().apply(init) }
