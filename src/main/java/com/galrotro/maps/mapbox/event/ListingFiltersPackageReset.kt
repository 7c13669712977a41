/*
 * On each new-package notification, emits a copy of the current filters. The copy's first
 * constructor parameter is set to 0L and every other field is kept. Nothing happens while no
 * filters are held.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.android.listings.core.ListingFiltersControllerImpl

private class ListingFiltersPackageReset(private val impl: ListingFiltersControllerImpl) : (ListingsPackagesController.Companion.NewPackageNotification) -> Unit {
    override fun invoke(newPackageNotification: ListingsPackagesController.Companion.NewPackageNotification) {
        impl.listingFilters.value?.let {
            impl.listingFilters.accept(
                it.copy(
                    0L, // reset the leading value, keep all other filters
                )
            )
        }
    }
}
