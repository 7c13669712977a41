/*
 * Passes section/row data only when no feature is highlighted, which routes it to the clear-marker
 * path.
 */
package com.galrotro.maps.mapbox.event

internal object MapViewSubscribeToSectionRowDataClearSectionRowMarker1 : Function1<SectionRowData, Boolean> {
    override fun invoke(data: SectionRowData): Boolean {
        val highlightedFeature = data.markerOptionsTriple.highlightedFeature
        return highlightedFeature == null
    }
}
