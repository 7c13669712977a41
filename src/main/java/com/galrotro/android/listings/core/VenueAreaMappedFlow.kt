/*
 * Projects a ListingFilters flow onto its nullable venue area by collecting through
 * VenueAreaCollector, and it still emits consecutive equal areas.
 */
package com.galrotro.android.listings.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VenueAreaMappedFlow(
    private val upstream: Flow<ListingFilters>,
) : Flow<VenueAreaFilter?> {
    override suspend fun collect(collector: FlowCollector<VenueAreaFilter?>) {
        upstream.collect(
            VenueAreaCollector(
                collector,
            ),
        )
    }
}
