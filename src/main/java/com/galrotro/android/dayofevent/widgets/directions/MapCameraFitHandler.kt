/*
 * Moves the map camera so the current route fits on screen. The path starts as a straight line
 * from the controller's current location to its destination. It is replaced by the decoded route
 * geometry when a Mapbox route that carries geometry is present. The points are then bounded,
 * padded and animated to. Nothing happens when the map view has no context or fewer than two
 * points remain.
 */
package com.galrotro.android.dayofevent.widgets.directions

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.mapbox.geojson.LineString
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.exceptions.InvalidLatLngBoundsException
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.galrotro.android.ui.utilities.dpToPx

internal class MapCameraFitHandler(private val controller: MapWidgetController) : (Triple<*, Option<MapRoute>, MapboxMap>) -> Unit {

    override fun invoke(triple: Triple<*, Option<MapRoute>, MapboxMap>) {
        val (_, maybeDirections, mapboxMap) = triple

        // Without a context the padding cannot be converted to pixels, so the camera is left
        // alone.
        controller.mapView?.context?.also { context ->

            // Need a fallback in case of null geometry
            var lineString = LineString.fromLngLats(listOf(controller.currentLocation, controller.destination))
            when (maybeDirections) {
                is Some -> when (val mapRouteDirections = maybeDirections.t) {
                    is MapRoute.Mapbox -> mapRouteDirections.takeIf { mapboxDirections -> mapboxDirections.data.geometry() != null }?.also {
                        val geometryString = mapRouteDirections.data.geometry()!!
                        lineString = LineString.fromPolyline(geometryString, 6)
                    }

                    else -> Unit
                }

                None -> Unit
            }

            val listOfPoints = lineString.coordinates().asSequence().filterNotNull().map(PointToLatLng).toList()
            // Bounds need at least two points, so a geometry with a single non-null coordinate
            // leaves the camera unchanged.
            if (listOfPoints.size > 1) {
                try {
                    val latLngBounds = with(LatLngBounds.Builder()) {
                        includes(listOfPoints)
                        build()
                    }

                    // Adds 50 dp of padding, converted to pixels, on each of the four sides.
                    val pitch = 50.dpToPx(context).let { intArrayOf(it, it, it, it) }
                    val cameraPosition = mapboxMap.getCameraForLatLngBounds(latLngBounds, pitch)!!
                    // Animates to the fitted position over 500 ms.
                    mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 500)
                } catch (e: InvalidLatLngBoundsException) {
                    // Bounds that can't be built leave the camera as it is
                }
            }
        }
    }
}
