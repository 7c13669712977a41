/*
 * Reads the e-tickets flag from a filter state.
 */
package com.galrotro.maps.mapbox.event

private object ETicketsSelector : (ListingFilters) -> Boolean {
    override fun invoke(listingFilters: ListingFilters): Boolean {
        return listingFilters.eTickets
    }
}
