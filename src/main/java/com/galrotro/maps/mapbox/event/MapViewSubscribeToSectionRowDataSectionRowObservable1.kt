/*
 * Keeps only data whose seating chart type is SECTION_ROW, so zone charts never reach the
 * section/row branch.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.maps.model.util.SeatingChartType

internal object MapViewSubscribeToSectionRowDataSectionRowObservable1 : Function1<SectionRowData, Boolean> {
    override fun invoke(data: SectionRowData): Boolean {
        return data.seatingChartType == SeatingChartType.SECTION_ROW
    }
}
