/*
 * Maps a filtered list to grouped listings through ListingHelper.groupListing, using the tickets
 * value of the filters in the pair and the controller's pricingHelper.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.maps.helper.ListingHelper

internal class GroupListingsMapper(private val impl: ListingFiltersControllerImpl, private val listingsFiltersTuple: Pair<ListingsResponse, ListingFilters>) : (List<Listing>) -> List<Listing> {
    override fun invoke(newList: List<Listing>): List<Listing> {
        return ListingHelper.groupListing(
            listingsFiltersTuple.second.tickets,
            impl.pricingHelper,
            newList,
        )
    }
}
