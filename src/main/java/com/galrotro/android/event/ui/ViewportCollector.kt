package com.galrotro.android.event.ui

import com.galrotro.android.maps.view.ViewportListings
import com.galrotro.domain.common.model.listings.Listing
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands the listings the list shows to the fragment: all the listings while the viewport is not
 * known or not applied, else the viewport's listings (in the viewport's order) that are among them.
 */
internal class ViewportCollector(
    private val fragment: MapboxUiEventFragment,
) : FlowCollector<Pair<ViewportListings, List<Listing>>> {
    override suspend fun emit(value: Pair<ViewportListings, List<Listing>>) {
        val (viewportListings, listings) = value
        fragment.setListings(
            when (viewportListings) {
                ViewportListings.Uninitialized, ViewportListings.Unconstrained -> listings
                is ViewportListings.Constrained -> {
                    val listingIds = listings.mapTo(HashSet()) { it.id }
                    viewportListings.listings.filter { it.id in listingIds }
                }
            },
        )
    }
}
