/*
 * Reads the primary-only flag from a filter state.
 */
package com.galrotro.maps.mapbox.event

private object PrimaryOnlySelector : (ListingFilters) -> Boolean {
    override fun invoke(listingFilters: ListingFilters): Boolean {
        return listingFilters.primaryOnly
    }
}
