/*
 * Returns the selected collections of a filter state as they are.
 */
package com.galrotro.maps.mapbox.event

private object CollectionsSelector : (ListingFilters) -> Set<CollectionUiModel> {
    override fun invoke(listingFilters: ListingFilters): Set<CollectionUiModel> {
        return listingFilters.collections
    }
}
