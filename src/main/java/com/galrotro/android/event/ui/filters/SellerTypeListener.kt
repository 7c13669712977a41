/*
 * Turns a click in the seller-type dropdown into the primary-only setting on the filters
 * controller.
 */
package com.galrotro.android.event.ui.filters

import com.galrotro.android.event.ga.filters.GAListingFiltersView
import com.galrotro.android.ui.view.ListingSellerTypeDropdown

import kotlin.NoWhenBranchMatchedException

class SellerTypeListener(private val dependencies: GAListingFiltersView.Dependencies) :
    ListingSellerTypeDropdown.Listener {
    override fun onItemClicked(item: ListingSellerTypeDropdown.SellerType) {
        dependencies.filtersController.setPrimaryOnly(
            // The first seller type limits listings to primary sellers
            when (item.ordinal) {
                // The mapping follows enum declaration order: ordinal 0 gives true, 1 gives false,
                // and any later constant throws, so reordering SellerType changes the outcome.
                0 -> true
                1 -> false
                else -> throw NoWhenBranchMatchedException()
            }
        )
    }
}
