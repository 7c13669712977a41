/*
 * Turns a flow of viewport-and-comparator pairs into a flow of viewport listings, with each
 * collection getting its own SortedListingsCollector that sorts constrained listings.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.maps.view.ViewportListings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SortedListingsFlow(
    private val upstream: Flow<Pair<ViewportListings, Comparator<DisplayableItemRow<ListingRowViewHolder.ViewState.State>>>>
): Flow<ViewportListings> {
    override suspend fun collect(collector: FlowCollector<ViewportListings>) {
        upstream.collect(SortedListingsCollector(collector))
    }
}
