/*
 * Pairs a MarkerOptionsTriple with a SeatingChartType as one value with structural equality.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.maps.model.util.SeatingChartType

internal data class SectionRowData(
        val markerOptionsTriple: MarkerOptionsTriple,
        val seatingChartType: SeatingChartType
)
