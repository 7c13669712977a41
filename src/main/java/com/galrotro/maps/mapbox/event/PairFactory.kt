/*
 * Pairs the looked-up marker metadata option with the seating chart type, which is the input
 * SelectedMarkerListingsFactory takes.
 */
package com.galrotro.maps.mapbox.event

import arrow.core.Option
import com.galrotro.maps.model.util.SeatingChartType

internal object PairFactory : (Option<Any?>, SeatingChartType) -> Pair<Option<Any?>, SeatingChartType> {
    override fun invoke(listingBucketMetadataOption: Option<Any?>, seatingChartType: SeatingChartType): Pair<Option<Any?>, SeatingChartType> {
        return Pair(listingBucketMetadataOption, seatingChartType)
    }
}
