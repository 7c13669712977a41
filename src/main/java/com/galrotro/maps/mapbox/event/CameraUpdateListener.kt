/*
 * Pushes the map's current camera position to the view's cameraPosition consumer.
 */
package com.galrotro.maps.mapbox.event

import com.mapbox.mapboxsdk.maps.MapboxMap

internal class CameraUpdateListener(private val view: MapView) : (MapboxMap) -> Unit {
    override fun invoke(mapboxMap: MapboxMap) {
        view.cameraPosition.accept(mapboxMap.cameraPosition)
    }
}
