/*
 * Replaces the seating chart type in the markers triple with the map-and-source value. The feature
 * collection and the marker data mapping keep their positions, so later steps get the map together
 * with the markers to draw.
 */
package com.galrotro.maps.mapbox.event

import com.mapbox.geojson.FeatureCollection
import com.galrotro.maps.model.util.SeatingChartType

internal object MarkersAndMapCombiner : (Triple<SeatingChartType, FeatureCollection, Map<String, Any>>, MapAndGeoJsonSource) -> Triple<MapAndGeoJsonSource, FeatureCollection, Map<String, Any>> {
    override fun invoke(
        seatingChartTriple: Triple<SeatingChartType, FeatureCollection, Map<String, Any>>,
        mapAndSource: MapAndGeoJsonSource
    ): Triple<MapAndGeoJsonSource, FeatureCollection, Map<String, Any>> {
        val (_, featureCollection, markerDataMapping) = seatingChartTriple

        return Triple(mapAndSource, featureCollection, markerDataMapping)
    }
}
