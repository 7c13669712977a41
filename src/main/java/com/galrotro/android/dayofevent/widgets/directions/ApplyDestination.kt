/*
 * Sets the controller's destination and marker from controller.directions.location coordinates,
 * then signals locationFound.
 */
package com.galrotro.android.dayofevent.widgets.directions

import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng

/**
 * Initialize the view for the destination.
 */
internal class ApplyDestination(
    private val controller: MapWidgetController
) : (Point) -> Unit {
    override fun invoke(point: Point) {
        val location = LatLng(
            controller.directions.location.coordinates.lat,
            controller.directions.location.coordinates.lon
        )
        // Point takes longitude first while LatLng takes latitude first, so the order flips here.
        controller.destination = Point.fromLngLat(location.longitude, location.latitude)
        controller.setCurrentMarkerPosition(location)
        // Fires only after the destination and marker are set, so subscribers see the updated
        // state.
        controller.locationFound.accept(Unit)
    }
}
