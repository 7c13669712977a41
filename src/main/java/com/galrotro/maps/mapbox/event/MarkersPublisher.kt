/*
 * Publishes the seating chart type first. It then sends the feature collection and the marker data
 * to either the zone consumer or the section consumer, depending on that type.
 */
package com.galrotro.maps.mapbox.event

import com.mapbox.geojson.FeatureCollection
import com.galrotro.maps.model.util.SeatingChartType

internal class MarkersPublisher(private val view: MapView) : (Triple<SeatingChartType, FeatureCollection, Map<String, Any>>) -> Unit {
    override fun invoke(seatingChartTriple: Triple<SeatingChartType, FeatureCollection, Map<String, Any>>) {
        val (seatingChartType, featureCollection, markerDataMapping) = seatingChartTriple

        view.seatingChartType.accept(seatingChartType)
        val markersPair = Pair(featureCollection, markerDataMapping)

        // For NONE, only the type is published and no feature consumer receives the pair.
        if (seatingChartType == SeatingChartType.ZONE) {
            view.zoneFeatures.accept(markersPair)
        } else if (seatingChartType == SeatingChartType.SECTION_ROW) {
            view.sectionFeatures.accept(markersPair)
        }
    } // invoke()
}
