/*
 * Runs once the map style has loaded. It publishes the map to the controller and turns off scroll,
 * rotate, tilt, double-tap and zoom gestures. It then centres the camera on the directions
 * location at zoom 12, places the pin there, and starts the location permission handling.
 */
package com.galrotro.android.dayofevent.widgets.directions

import arrow.core.toOption

import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style

internal class MapWidgetControllerStyleLoadedListener(
    private val controller: MapWidgetController,
    private val map: MapboxMap
) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        controller.mapboxMapRelay.accept(map.toOption())

        map.uiSettings.apply {
            isScrollGesturesEnabled = false
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            isZoomGesturesEnabled = false
            isDoubleTapGesturesEnabled = false
            isQuickZoomGesturesEnabled = false
        }

        val coordinates = controller.directions.location.coordinates
        val latLng = LatLng(coordinates.lat, coordinates.lon)
        // Building from the current camera position keeps its bearing and tilt; only the target
        // and zoom change.
        CameraPosition.Builder(map.getCameraPosition())
            .target(latLng)
            .zoom(12.0)
            .build()
            .also {
                map.moveCamera(CameraUpdateFactory.newCameraPosition(it))
            }

        // The pin uses the same latLng as the camera target, so it appears at the map's centre.
        controller.setCurrentMarkerPosition(latLng)
        controller.handleLocationPermissions()
    }
}
