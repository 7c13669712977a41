/*
 * Exposes the SectionRowData constructor as a function object that takes marker options and a
 * chart type.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.maps.model.util.SeatingChartType

internal object SectionRowDataConstructor : (MarkerOptionsTriple, SeatingChartType) -> SectionRowData {
  override fun invoke(markerOptions: MarkerOptionsTriple, chartType: SeatingChartType) = SectionRowData(markerOptions, chartType)
}
