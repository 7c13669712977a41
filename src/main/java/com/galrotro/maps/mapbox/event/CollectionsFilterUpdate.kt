/*
 * Replaces only the collections in the current filters and emits the copy through listingFilters;
 * nothing is emitted while listingFilters holds no value.
 */
package com.galrotro.maps.mapbox.event

private class CollectionsFilterUpdate(private val impl: ListingFiltersControllerImpl) : (Set<CollectionUiModel>) -> Unit {
    override fun invoke(selectedCollections: Set<CollectionUiModel>) {
        impl.listingFilters.value?.let { currentFilters ->
            impl.listingFilters.accept(
                currentFilters.copy(
                    collections = selectedCollections
                )
            )
        }
    }
}
