/*
 * Passes data only when the map's style already holds a "selected-marker" source. A null style
 * throws here instead of filtering the data out.
 */
package com.galrotro.maps.mapbox.event

import com.mapbox.mapboxsdk.style.sources.Source

internal object MapViewSubscribeToSectionRowDataSectionRowObservable2 : Function1<SectionRowData, Boolean> {
    override fun invoke(data: SectionRowData): Boolean {
        val bounds = data.markerOptionsTriple
        val map = bounds.mapAndGeoJson.map
        val style = map.style
        return style!!
            .getSourceAs<Source>("selected-marker") != null
    }
}
