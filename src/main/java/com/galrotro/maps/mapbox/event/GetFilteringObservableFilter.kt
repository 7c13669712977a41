/*
 * Keeps a listing when ListingsComparatorsAndFiltering.filter accepts it under the filters in the
 * pair's second element. The controller's pricingHelper is passed along, and the response in the
 * first element is not read.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.maps.helper.ListingsComparatorsAndFiltering

internal class GetFilteringObservableFilter(
    private val impl: ListingFiltersControllerImpl,
    private val listingsFiltersTuple: Pair<ListingsResponse, ListingFilters>
) : (Listing) -> Boolean {
    override fun invoke(listing: Listing): Boolean {
        return with(impl) {
            ListingsComparatorsAndFiltering.filter(pricingHelper, listingsFiltersTuple.second, listing)
        }
    }
}
