/*
 * Returns the dealQualities set of a filter state as it is.
 */
package com.galrotro.maps.mapbox.event

private object ExpectedValuesSelector : (ListingFilters) -> Set<DealQuality> {
    override fun invoke(listingFilters: ListingFilters): Set<DealQuality> {
        return listingFilters.dealQualities
    }
}
