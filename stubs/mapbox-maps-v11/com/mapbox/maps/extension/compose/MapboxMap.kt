// Stand-in for Mapbox Maps SDK v11 Compose extension (com.mapbox.maps.extension.compose), which no registry here serves: only what the app calls.
package com.mapbox.maps.extension.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import com.mapbox.maps.CameraState
import com.mapbox.maps.MapView
import com.mapbox.maps.coroutine.cameraChangedEvents
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState
import com.mapbox.maps.extension.compose.ornaments.attribution.MapAttributionScope
import com.mapbox.maps.extension.compose.ornaments.compass.MapCompassScope
import com.mapbox.maps.extension.compose.ornaments.logo.MapLogoScope
import com.mapbox.maps.extension.compose.ornaments.scalebar.MapScaleBarScope
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.gestures

/** The map view behind one MapboxMap composable, with its camera and size as Compose state. */
internal class MapHost(val mapView: MapView) {
    val camera: MutableState<CameraState> = mutableStateOf(mapView.mapboxMap.cameraState)
    val size: MutableState<IntSize> = mutableStateOf(IntSize.Zero)
}

internal val LocalMapHost = staticCompositionLocalOf<MapHost?> { null }

private val compassScope = MapCompassScope()
private val scaleBarScope = MapScaleBarScope()
private val logoScope = MapLogoScope()
private val attributionScope = MapAttributionScope()
private val mapboxMapScope = MapboxMapScope()

/**
 * A map. It shows an empty box the size of [modifier]; behind it a [MapView] of the same size
 * holds the camera and the style that [style] loads, and taps on the box reach
 * [onMapClickListener] as map clicks. The ornament slots and [content] run inside, where
 * MapEffect, DisposableMapEffect and ViewAnnotation find the map.
 */
@Composable
fun MapboxMap(
    modifier: Modifier = Modifier,
    compass: @Composable MapCompassScope.() -> Unit = {},
    scaleBar: @Composable MapScaleBarScope.() -> Unit = {},
    logo: @Composable MapLogoScope.() -> Unit = {},
    attribution: @Composable MapAttributionScope.() -> Unit = {},
    mapViewportState: MapViewportState = rememberMapViewportState(),
    mapState: MapState = rememberMapState(),
    onMapClickListener: OnMapClickListener? = null,
    style: @Composable () -> Unit = {},
    content: (@Composable MapboxMapScope.() -> Unit)? = null,
) {
    val context = LocalContext.current
    val host = remember(context) { MapHost(MapView(context)) }
    val mapView = host.mapView

    DisposableEffect(mapView) {
        onDispose { mapView.destroy() }
    }
    DisposableEffect(mapView, mapState) {
        mapState.attach(mapView)
        onDispose { mapState.detach(mapView) }
    }
    DisposableEffect(mapView, onMapClickListener) {
        val listener = onMapClickListener
        if (listener != null) mapView.gestures.addOnMapClickListener(listener)
        onDispose {
            if (listener != null) mapView.gestures.removeOnMapClickListener(listener)
        }
    }
    val gesturesSettings = mapState.gesturesSettings
    SideEffect {
        mapView.gesturesPlugin.settings = gesturesSettings
    }
    LaunchedEffect(mapView, mapViewportState) {
        mapViewportState.updateCamera(mapView.mapboxMap.cameraState)
        mapView.mapboxMap.cameraChangedEvents.collect {
            host.camera.value = it.cameraState
            mapViewportState.updateCamera(it.cameraState)
        }
    }

    Box(
        modifier
            .onSizeChanged {
                mapView.layoutTo(it.width, it.height)
                host.size.value = it
            }
            .pointerInput(mapView) {
                // Only single taps reach the map view here; the real MapboxMap also pans, zooms
                // and rotates the camera on drags, pinches and other gestures.
                detectTapGestures(onTap = { offset -> mapView.gesturesPlugin.handleClick(offset.x, offset.y) })
            },
    ) {
        CompositionLocalProvider(LocalMapHost provides host) {
            style()
            // The ornament slots default to empty lambdas in this stub, so no compass, scale bar,
            // logo or attribution shows unless passed, while the real MapboxMap shows all four by
            // default.
            compass(compassScope)
            scaleBar(scaleBarScope)
            logo(logoScope)
            attribution(attributionScope)
            content?.invoke(mapboxMapScope)
        }
    }
}
