/*
 * Receives location engine results; when a last location is present, it stores it on the
 * controller as a Point and passes it to locationChanges.
 */
package com.galrotro.android.dayofevent.widgets.directions

import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.geojson.Point

internal class MapWidgetControllerLocationCallback(
    private val controller: MapWidgetController
) : LocationEngineCallback<LocationEngineResult> {
    override fun onSuccess(result: LocationEngineResult) {
        result.lastLocation?.let {
            Point.fromLngLat(it.longitude, it.latitude).apply {
                controller.currentLocation = this
                controller.locationChanges.accept(this)
            }
        }
    }

    /**
     * Failures are ignored, leaving currentLocation unchanged.
     */
    override fun onFailure(exception: Exception) = Unit
}
