package com.galrotro.android.event.ui

import com.galrotro.android.event.ui.listing.filters.ComposePriceFilterController

/**
 * Closes the price filter sheet when the listings are shown, as the fragment's own listener does.
 */
internal class MapboxUiEventFragmentPriceFilterListener(val fragment: MapboxUiEventFragment) : ComposePriceFilterController.Listener {
    override fun onViewListings() {
        fragment.isShowingPriceFilterBottomSheet = false
    }
}
