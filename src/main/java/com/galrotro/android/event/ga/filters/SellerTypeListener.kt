package com.galrotro.android.event.ga.filters

import com.galrotro.android.ui.view.ListingSellerTypeDropdown

/**
 * Seller-type dropdown listener built from the view's Dependencies.
 */
internal class SellerTypeListener(private val dependencies: GAListingFiltersView.Dependencies) :
    ListingSellerTypeDropdown.Listener
