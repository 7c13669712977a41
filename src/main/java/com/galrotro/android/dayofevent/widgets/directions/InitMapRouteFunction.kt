/*
 * Creates the navigation route layer once, when both the map and its view exist.
 */
package com.galrotro.android.dayofevent.widgets.directions

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.services.android.navigation.ui.v5.route.NavigationMapRoute

/**
 * Initialize map routes.
 */
internal class InitMapRouteFunction(
    private val controller: MapWidgetController
) : (MapboxMap) -> Unit {
    override fun invoke(map: MapboxMap) {
        if (controller.mapRoute == null) {
            // With no map view nothing is created and mapRoute stays null, so a later call can try
            // again.
            controller.mapView?.let { mapView ->
                controller.mapRoute = NavigationMapRoute(mapView, map)
            }
        }
    }
}
