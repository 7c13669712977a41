/*
 * Bundles the map source, the runtime styling flag, the touch flag and the seating chart type into
 * one Tuple4 in that order, so MapClickPermission reads the two flags as b and c.
 */
package com.galrotro.maps.mapbox.event

import arrow.core.Tuple4
import com.galrotro.maps.model.util.SeatingChartType

internal object MapClickTupleFactory : (MapAndGeoJsonSource, Boolean, Boolean, SeatingChartType) -> Tuple4<MapAndGeoJsonSource, Boolean, Boolean, SeatingChartType> {
    override fun invoke(mapAndGeoJsonSource: MapAndGeoJsonSource, runtimeStylingAvailable: Boolean, allowTouch: Boolean, seatingChartType: SeatingChartType): Tuple4<MapAndGeoJsonSource, Boolean, Boolean, SeatingChartType> {
        return Tuple4(mapAndGeoJsonSource, runtimeStylingAvailable, allowTouch, seatingChartType)
    }
}
