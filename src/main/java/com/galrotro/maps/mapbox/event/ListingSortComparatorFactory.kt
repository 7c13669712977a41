/*
 * Builds a listing comparator for a sort method through ListingsComparatorsAndFiltering, passing
 * the controller's pricingHelper along with the method.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.maps.helper.ListingsComparatorsAndFiltering

private class ListingSortComparatorFactory(private val impl: ListingFiltersControllerImpl) : (ListingSortMethod) -> Comparator<Listing> {
    override fun invoke(sortMethod: ListingSortMethod): Comparator<Listing> {
        return ListingsComparatorsAndFiltering.listingsComparator(
            sortMethod = sortMethod,
            pricingHelper = impl.pricingHelper,
        )
    }
}
