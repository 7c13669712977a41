/*
 * Passes section/row data only when a highlighted feature is present, which routes it to the
 * highlight path.
 */
package com.galrotro.maps.mapbox.event

internal object MapViewSubscribeToSectionRowDataHighlightSectionRow1 : Function1<SectionRowData, Boolean> {
    override fun invoke(data: SectionRowData): Boolean {
        val highlightedFeature = data.markerOptionsTriple.highlightedFeature
        return highlightedFeature != null
    }
}
