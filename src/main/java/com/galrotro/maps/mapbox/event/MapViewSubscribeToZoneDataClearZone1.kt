/*
 * Passes zone data only when no feature is highlighted, which selects the zone clear path.
 */
package com.galrotro.maps.mapbox.event

internal object MapViewSubscribeToZoneDataClearZone1 : Function1<SectionRowData, Boolean> {
    override fun invoke(data: SectionRowData): Boolean {
        val highlightedFeature = data.markerOptionsTriple.highlightedFeature
        return highlightedFeature == null
    }
}
