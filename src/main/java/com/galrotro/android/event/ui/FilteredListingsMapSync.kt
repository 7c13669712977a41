/*
 * Merges filtered listings with the map's viewport and selected-marker listings via
 * filteredListingsMapTransform and feeds each result to FilteredListingsMapCollector.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.rx2.asFlow

internal class FilteredListingsMapSync(
    private val fragment: MapboxUiEventFragment,
) {

    suspend fun run() {
        // combine waits for all three sources to emit; the cast fails for other controller types.
        combine(
            (fragment.listingFiltersController as ListingFiltersControllerImpl).filteredListings.asFlow(),
            fragment.mapState.viewportListings,
            fragment.mapState.selectedMarkerListings,
            filteredListingsMapTransform,
        ).collect(FilteredListingsMapCollector(fragment))
    }
}
