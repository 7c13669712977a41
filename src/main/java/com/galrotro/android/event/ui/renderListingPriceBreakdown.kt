/*
 * Stores the given listing props on the fragment, then runs a cost itemization collector for them
 * in the fragment's lifecycle scope.
 */
package com.galrotro.android.event.ui

import androidx.lifecycle.lifecycleScope
import com.galrotro.android.event.ui.listing.vertical.EventListingsList
import kotlinx.coroutines.launch

internal fun MapboxUiEventFragment.renderListingPriceBreakdown(props: EventListingsList.ListingItemProps) {
    // Set before launching, so the fragment already holds these props when the collector starts.
    listingPriceBreakdownProps = props

    // Each call launches a new collector; earlier collectors are not cancelled here.
    lifecycleScope.launch {
        ListingCostItemizationCollector(this@renderListingPriceBreakdown, props).collect()
    }
}
