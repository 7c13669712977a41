/*
 * Forwards only the venueArea of each ListingFilters value, which may be null, to the wrapped
 * collector.
 */
package com.galrotro.android.listings.core

import kotlinx.coroutines.flow.FlowCollector

class VenueAreaCollector(
    private val collector: FlowCollector<VenueAreaFilter?>,
) : FlowCollector<ListingFilters> {
    override suspend fun emit(value: ListingFilters) {
        val venueArea = value.venueArea
        collector.emit(venueArea)
    }
}
