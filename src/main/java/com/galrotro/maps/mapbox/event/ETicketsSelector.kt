package com.galrotro.maps.mapbox.event

/**
 * Reads the e-ticket filter set directly from the filters.
 */
private object ETicketsSelector : (ListingFilters) -> Set<String> {
    override fun invoke(listingFilters: ListingFilters): Set<String> {
        return listingFilters.eTickets
    }
}
