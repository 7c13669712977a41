/*
 * Pairs a MarkerOptionsTriple with a HybridSeatingChartType as one value.
 */
package com.galrotro.maps.mapbox.hybrid

import com.galrotro.maps.model.util.hybrid.HybridSeatingChartType

data class SectionRowData(
    val markerOptionsTriple: MarkerOptionsTriple,
    val seatingChartType: HybridSeatingChartType
)
