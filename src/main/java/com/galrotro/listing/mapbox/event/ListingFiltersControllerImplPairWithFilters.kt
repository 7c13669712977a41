/*
 * Nests an already paired listings response and event with the current filters, giving the
 * Pair(Pair(response, event), filters) shape that the filtering and pre-filter logging functions
 * take as input.
 */
package com.galrotro.listing.mapbox.event

import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.domain.common.model.event.Event

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal object ListingFiltersControllerImplPairWithFilters : Function2<

        Pair<ListingsResponse, Event>,
        ListingFilters,
        Pair<Pair<ListingsResponse, Event>, ListingFilters>> {
    override fun invoke(
      first: Pair<ListingsResponse, Event>,
      second: ListingFilters,
    ): Pair<Pair<ListingsResponse, Event>, ListingFilters> {
        return Pair(first, second)
    }
}
