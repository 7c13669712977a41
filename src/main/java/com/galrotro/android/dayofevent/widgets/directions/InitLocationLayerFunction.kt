/*
 * Turns on the map's location component once per controller, styled from CustomLocationComponent
 * and fed by the controller's location engine. Activation waits for the map style, and the
 * component is stored on the controller to block repeat setup.
 */
package com.galrotro.android.dayofevent.widgets.directions

import android.content.Context

import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.LocationComponentOptions
import com.mapbox.mapboxsdk.maps.MapboxMap

/**
 * Initialize location tracking.
 */
internal class InitLocationLayerFunction(
    private val controller: MapWidgetController
) : (MapboxMap) -> Unit {
    override fun invoke(map: MapboxMap) {
        // Only create the location tracking layer once, and only while the map view exists.
        if (controller.locationComponent == null && controller.mapView != null) {
            val locationComponent = map.locationComponent
            val context: Context? = controller.mapView?.context
            // Without a context nothing is activated, yet the component is still stored below, so
            // later calls skip activation entirely.
            if (context != null) {
                val options = LocationComponentOptions.createFromAttributes(
                    context,
                    R.style.CustomLocationComponent
                )
                // Activation options need a loaded Style, so activation runs inside the getStyle
                // callback.
                map.getStyle {
                    val activationOptions =
                        LocationComponentActivationOptions.builder(context, it)
                            .locationEngine(controller.locationEngine)
                            .locationComponentOptions(options)
                            .build()
                    locationComponent.activateLocationComponent(activationOptions)
                    locationComponent.isLocationComponentEnabled = true
                }
            }
            // Stored right away, possibly before the style callback runs, so the null check above
            // stops a second activation while the style is still loading.
            controller.locationComponent = locationComponent
        }
    }
}
