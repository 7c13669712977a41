/*
 * Adds a solid-color background layer to the map style as a persistent layer at layer index 0, so
 * it sits beneath every other style layer.
 */
package com.galrotro.android.maps.view

import com.mapbox.maps.LayerPosition
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.layers.addPersistentLayer
import com.mapbox.maps.extension.style.layers.generated.backgroundLayer
import kotlinx.coroutines.CoroutineScope

fun addBackgroundFillLayer(
    appScope: CoroutineScope,
    view: MapView,
) {
    val mapboxMap = view.mapboxMap
    val layer = backgroundLayer("background-fill") {
        backgroundColor("#ECEEF3")
    }

    // Throws MapboxStyleException if the persistent layer can't be added
    mapboxMap.addPersistentLayer(layer, LayerPosition(null, null, 0))
}
