// Stand-in for Mapbox Maps SDK v11 Compose extension (com.mapbox.maps.extension.compose), which no registry here serves: only what the app calls.
@file:JvmName("MapStyleKt")

package com.mapbox.maps.extension.compose.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import com.mapbox.maps.extension.compose.LocalMapHost

/** Loads [style] (a style URI or style JSON) into the MapboxMap this runs in, again when it changes. */
@Composable
fun MapStyle(style: String) {
    val mapView = LocalMapHost.current?.mapView ?: return
    DisposableEffect(mapView, style) {
        mapView.mapboxMap.loadStyle(style)
        onDispose { }
    }
}
