/*
 * Stores on the fragment the listings to show for each viewport update. Unconstrained and
 * uninitialized viewports take the paired full list, and a constrained one takes its own listings.
 * Any other ViewportListings subtype throws NoWhenBranchMatchedException.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.maps.view.ViewportListings
import kotlinx.coroutines.flow.FlowCollector

class ViewportListingsCollector(private val fragment: MapboxUiEventFragment): FlowCollector<Pair<ViewportListings, List<DisplayableItemRow<*>?>>> {

    override suspend fun emit(value: Pair<ViewportListings, List<DisplayableItemRow<*>?>>) {
        val (viewportListings, listings) = value

        when {
            viewportListings is ViewportListings.Unconstrained -> {
                fragment.listings = listings
                return
            }
            viewportListings is ViewportListings.Uninitialized -> {
                fragment.listings = listings
                return
            }
            viewportListings is ViewportListings.Constrained -> {
                fragment.listings = viewportListings.listings
                return
            }
        }
        throw NoWhenBranchMatchedException()
    }
}
