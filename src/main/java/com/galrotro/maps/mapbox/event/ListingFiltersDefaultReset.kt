/*
 * Resets the filters to the controller's defaults. These are built from the current value, which
 * may be null.
 */
package com.galrotro.maps.mapbox.event

private class ListingFiltersDefaultReset(private val impl: ListingFiltersControllerImpl) : (Unit) -> Unit {
    override fun invoke(u: Unit) {
        impl.listingFilters.accept(impl.getDefaultFilters(impl.listingFilters.value))
    }
}
