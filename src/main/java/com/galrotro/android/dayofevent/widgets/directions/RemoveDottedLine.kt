package com.galrotro.android.dayofevent.widgets.directions

import com.mapbox.mapboxsdk.maps.MapboxMap

/**
 * Remove line shown during route processing.
 */
internal object RemoveDottedLine : (MapboxMap) -> Unit {
    override fun invoke(map: MapboxMap) {
        // Does nothing if no style is loaded; the layer is removed by its id.
        map.style?.removeLayer("transit_route")
    }
}
