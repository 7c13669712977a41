package com.galrotro.android.dayofevent.widgets.directions

import arrow.core.Option

import com.mapbox.mapboxsdk.maps.MapboxMap

/**
 * Retrieve the map object, which must already be available.
 */
internal class RequireMapboxMap(
    private val controller: MapWidgetController
) : (Option<*>) -> MapboxMap {
    override fun invoke(option: Option<*>): MapboxMap {
        // Throws NullPointerException if no map is set; call this only after HasMapboxMap returns
        // true.
        return controller.mapboxMap!!
    }
}
