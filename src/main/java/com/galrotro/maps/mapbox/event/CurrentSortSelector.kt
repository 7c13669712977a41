/*
 * Reads the sort method from a filter state; the result is null when the filters carry no sort.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.domain.common.model.event.ListingSortMethod

private object CurrentSortSelector : (ListingFilters) -> ListingSortMethod? {
    override fun invoke(listingFilters: ListingFilters): ListingSortMethod? {
        return listingFilters.sort
    }
}
