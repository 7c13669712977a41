// Stand-in for Mapbox Maps SDK v11 Compose extension (com.mapbox.maps.extension.compose), which no registry here serves: only what the app calls.
package com.mapbox.maps.extension.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraChanged
import com.mapbox.maps.MapIdle
import com.mapbox.maps.MapLoaded
import com.mapbox.maps.MapLoadingError
import com.mapbox.maps.MapView
import com.mapbox.maps.MapEvents
import com.mapbox.maps.QueriedRenderedFeature
import com.mapbox.maps.RenderFrameFinished
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.SourceDataLoaded
import com.mapbox.maps.StyleLoaded
import com.mapbox.maps.plugin.gestures.generated.GesturesSettings
import kotlin.coroutines.resume
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * State of a MapboxMap composable: its gesture settings, its event streams and queries. Events
 * and queries wait until the state is used by a MapboxMap; condition events (style loaded, map
 * loaded, idle, camera, frames) then start with the latest one.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MapState {
    private val mapView = MutableStateFlow<MapView?>(null)

    val gesturesState: MutableState<GesturesSettings> = mutableStateOf(GesturesSettings.Builder().build())

    var gesturesSettings: GesturesSettings
        get() = gesturesState.value
        set(value) {
            gesturesState.value = value
        }

    val mapLoadedEvents: Flow<MapLoaded> = events { it.mapLoaded }
    val mapIdleEvents: Flow<MapIdle> = events { it.mapIdle }
    val mapLoadingErrorEvents: Flow<MapLoadingError> = events { it.mapLoadingError }
    val styleLoadedEvents: Flow<StyleLoaded> = events { it.styleLoaded }
    val sourceDataLoadedEvents: Flow<SourceDataLoaded> = events { it.sourceDataLoaded }
    val renderFrameFinishedEvents: Flow<RenderFrameFinished> = events { it.renderFrameFinished }
    val cameraChangedEvents: Flow<CameraChanged> = events { it.cameraChanged }

    suspend fun pixelForCoordinate(point: Point): ScreenCoordinate = awaitMapView().mapboxMap.pixelForCoordinate(point)

    suspend fun queryRenderedFeatures(
        geometry: RenderedQueryGeometry,
        options: RenderedQueryOptions,
    ): Expected<String, List<QueriedRenderedFeature>> {
        val map = awaitMapView().mapboxMap
        return suspendCancellableCoroutine { continuation ->
            val query = map.queryRenderedFeatures(geometry, options) { continuation.resume(it) }
            continuation.invokeOnCancellation { query.cancel() }
        }
    }

    internal fun attach(view: MapView) {
        mapView.value = view
    }

    internal fun detach(view: MapView) {
        mapView.compareAndSet(view, null)
    }

    private suspend fun awaitMapView(): MapView = mapView.filterNotNull().first()

    private fun <T> events(select: (MapEvents) -> Flow<T>): Flow<T> =
        mapView.flatMapLatest { view -> view?.let { select(it.mapboxMap.events) } ?: emptyFlow() }
}

/** A [MapState] kept across recompositions, set up once with [init]. */
@Composable
fun rememberMapState(init: MapState.() -> Unit = {}): MapState = remember { MapState().apply(init) }
