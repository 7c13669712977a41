package com.galrotro.android.event.ga.filters

import com.galrotro.android.ui.view.ListingSellerTypeDropdown

/**
 * Seller-type dropdown listener built from the view's Dependencies.
 */
internal class SellerTypeListener(private val dependencies: GAListingFiltersView.Dependencies) :
    ListingSellerTypeDropdown.Listener {
    override fun onItemClicked(sellerType: ListingSellerTypeDropdown.SellerType) {
        // The box office seller type limits listings to primary sellers.
        dependencies.filtersController.setPrimaryOnly(sellerType == ListingSellerTypeDropdown.SellerType.BOX_OFFICE)
    }
}
