package com.galrotro.maps.mapbox.event

/**
 * Returns boolean if the current filters states is different than the default filter state
 */
private class IsCustomizedCheck(private val impl: ListingFiltersControllerImpl) : (ListingFilters) -> Boolean {
    /**
     * Defaults are derived from the current filters, so only real differences count.
     */
    override fun invoke(current: ListingFilters): Boolean = current != impl.getDefaultFilters(current)
}
