// Stand-in for Mapbox Maps SDK v11 Compose extension (com.mapbox.maps.extension.compose), which no registry here serves: only what the app calls.
package com.mapbox.maps.extension.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import com.mapbox.maps.MapView
import kotlinx.coroutines.CoroutineScope

/*
 * Effects that get the map view of the MapboxMap composable they run in. Like LaunchedEffect and
 * DisposableEffect they restart when a key changes. Outside a MapboxMap they do nothing.
 */

@Composable
fun MapEffect(key1: Any?, block: suspend CoroutineScope.(MapView) -> Unit) {
    val mapView = LocalMapHost.current?.mapView ?: return
    LaunchedEffect(key1, mapView) { block(this, mapView) }
}

@Composable
fun MapEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.(MapView) -> Unit) {
    val mapView = LocalMapHost.current?.mapView ?: return
    LaunchedEffect(key1, key2, mapView) { block(this, mapView) }
}

@Composable
fun MapEffect(key1: Any?, key2: Any?, key3: Any?, block: suspend CoroutineScope.(MapView) -> Unit) {
    val mapView = LocalMapHost.current?.mapView ?: return
    LaunchedEffect(key1, key2, key3, mapView) { block(this, mapView) }
}

@Composable
fun MapEffect(vararg keys: Any?, block: suspend CoroutineScope.(MapView) -> Unit) {
    val mapView = LocalMapHost.current?.mapView ?: return
    LaunchedEffect(*keys, mapView) { block(this, mapView) }
}

@Composable
fun DisposableMapEffect(key1: Any?, block: DisposableEffectScope.(MapView) -> DisposableEffectResult) {
    val mapView = LocalMapHost.current?.mapView ?: return
    DisposableEffect(key1, mapView) { block(this, mapView) }
}
