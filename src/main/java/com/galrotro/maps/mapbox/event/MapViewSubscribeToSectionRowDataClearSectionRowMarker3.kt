/*
 * Hands the given map to the MapView's clearSelectedSourceAndTooltip, which ends the section/row
 * highlight path for data without a highlighted feature.
 */
package com.galrotro.maps.mapbox.event

import com.mapbox.mapboxsdk.maps.MapboxMap

internal class MapViewSubscribeToSectionRowDataClearSectionRowMarker3(private val mapView: MapView) : Function1<MapboxMap, Unit> {
    override fun invoke(map: MapboxMap) {
        with(mapView) {
            clearSelectedSourceAndTooltip(map)
        }
    }
}
