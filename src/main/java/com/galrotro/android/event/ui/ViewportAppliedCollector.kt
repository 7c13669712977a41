/*
 * Sits between ViewportAppliedFlow's source and the downstream collector, rewriting each pair
 * before forwarding it. The listing list always passes through unchanged, and only the viewport
 * part depends on isViewportApplied.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.maps.view.ViewportListings
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.Listing
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that passes on [ViewportListings] paired with the listings,
 * falling back to [ViewportListings.Unconstrained] when the viewport isn't applied.
 */
internal class ViewportAppliedCollector(
    private val collector: FlowCollector<Pair<ViewportListings, List<Listing>>>,
    private val event: Event,
) : FlowCollector<Pair<ViewportListings, List<Listing>>> {
    override suspend fun emit(value: Pair<ViewportListings, List<Listing>>) {
        val listings = value
        collector.emit(
            if (
                isViewportApplied(
                    event = event,
                    filteredOrSorted = listings.second,
                )
            ) {
                listings.first to listings.second
            } else {
                // Whatever viewport state arrived is replaced, so downstream sees Unconstrained
                // regardless of the original value.
                ViewportListings.Unconstrained to listings.second
            },
        )
    }
}
