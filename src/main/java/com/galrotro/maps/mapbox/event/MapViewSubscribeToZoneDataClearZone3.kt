/*
 * Hands the given map to the MapView's clearSelectedSourceAndTooltip, which ends the zone
 * highlight when nothing is highlighted.
 */
package com.galrotro.maps.mapbox.event

import com.mapbox.mapboxsdk.maps.MapboxMap

internal class MapViewSubscribeToZoneDataClearZone3(private val mapView: MapView) : Function1<MapboxMap, Unit> {
    override fun invoke(map: MapboxMap) {
        with(mapView) {
            clearSelectedSourceAndTooltip(map)
        }
    }
}
