/*
 * Sorts the listings of each constrained viewport with the comparator paired with it, then passes
 * the viewport downstream; any other viewport state passes through unchanged.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.maps.view.ViewportListings
import kotlinx.coroutines.flow.FlowCollector

class SortedListingsCollector(
    private val downstream: FlowCollector<ViewportListings>
): FlowCollector<Pair<ViewportListings, Comparator<DisplayableItemRow<ListingRowViewHolder.ViewState.State>>>> {

    override suspend fun emit(value: Pair<ViewportListings, Comparator<DisplayableItemRow<ListingRowViewHolder.ViewState.State>>>) {
        var (viewportListings, comparator) = value

        if (viewportListings is ViewportListings.Constrained) {
            // A new Constrained is built because sortedWith returns a new list and leaves the
            // received one as it was.
            viewportListings = ViewportListings.Constrained(
                viewportListings.listings.sortedWith(comparator)
            )
        }

        downstream.emit(viewportListings)
    }
}
