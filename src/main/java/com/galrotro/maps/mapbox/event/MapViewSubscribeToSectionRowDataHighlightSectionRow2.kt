/*
 * Highlights the selected section/row feature on the map. It reads the "selected-marker" source
 * and hands the map, feature, marker options and source to two callbacks.
 */
package com.galrotro.maps.mapbox.event

import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.galrotro.maps.util.MapViewUtils

internal class MapViewSubscribeToSectionRowDataHighlightSectionRow2(private val mapView: MapView) : Function1<SectionRowData, Unit> {
    override fun invoke(data: SectionRowData) {
        val bounds = data.markerOptionsTriple
        val map = bounds.mapAndGeoJson.map
        val style = map.style
        // Throws if the style or the source is missing. The section/row branch lets data through
        // only after a filter has confirmed that this source exists.
        val source = style!!
            .getSourceAs<GeoJsonSource>("selected-marker")
        val bounds1 = data.markerOptionsTriple
        val highlightedFeature = bounds1.highlightedFeature
        // Non-null here because the highlight path passes only data that has a highlighted
        // feature.
        val feature = highlightedFeature!!.feature
        source!!
        with(mapView) {
            val markerOptions = highlightedFeature.markerOptions
            logDebug("Selecting marker with map key: " + markerOptions.title)
            MapViewUtils.highlightSectionRowFeature(
                context,
                map,
                highlightedFeature.shape,
                MapViewHighlightSectionRow1(this, map, feature, markerOptions, source),
                MapViewHighlightSectionRow2(this, map, feature, markerOptions, source)
            )
        }
    }
}
