/*
 * Allows a map click only when both boolean elements of the tuple are true.
 */
package com.galrotro.maps.mapbox.event

import arrow.core.Tuple4
import com.galrotro.maps.model.util.SeatingChartType

internal object MapClickPermission : (Tuple4<MapAndGeoJsonSource, Boolean, Boolean, SeatingChartType>) -> Boolean {
    /**
     * The map source and the seating chart type are ignored here.
     */
    override fun invoke(pair: Tuple4<MapAndGeoJsonSource, Boolean, Boolean, SeatingChartType>): Boolean = pair.b && pair.c
}
