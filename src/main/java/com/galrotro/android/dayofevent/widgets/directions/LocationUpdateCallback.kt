/*
 * Receives location engine results and publishes a new Point through locationChanges only when it
 * differs from controller.currentLocation.
 */
package com.galrotro.android.dayofevent.widgets.directions

import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.geojson.Point

/**
 * Update current location, reduce updates based on duplicate values.
 */
internal class LocationUpdateCallback(
    private val controller: MapWidgetController
) : LocationEngineCallback<LocationEngineResult> {
    override fun onSuccess(result: LocationEngineResult) {
        // A result with no lastLocation is dropped.
        result.lastLocation?.let { location ->
            // Only publish the location if it differs from the current one.
            if (controller.currentLocation == null
                || location.latitude != controller.currentLocation?.latitude()
                || location.longitude != controller.currentLocation?.longitude()
            ) {
                // Reached on the first fix or any exact change in a coordinate, e.g. latitude 40.0
                // then 40.0000001 publishes again.
                val point = Point.fromLngLat(location.longitude, location.latitude)
                controller.currentLocation = point
                // currentLocation is set before publishing, so subscribers reading the controller
                // see the new point.
                controller.currentLocation?.apply(controller.locationChanges::accept)
            }
        }
    }

    /**
     * Failures are ignored and currentLocation keeps its last value.
     */
    override fun onFailure(exception: Exception) = Unit
}
