/*
 * Extracts the map from the section/row data, so the clear step receives only the map to clear.
 */
package com.galrotro.maps.mapbox.event

import com.mapbox.mapboxsdk.maps.MapboxMap

internal object MapViewSubscribeToSectionRowDataClearSectionRowMarker2 : Function1<SectionRowData, MapboxMap> {
    override fun invoke(data: SectionRowData): MapboxMap {
        return data.markerOptionsTriple.mapAndGeoJson.map
    }
}
