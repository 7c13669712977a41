package com.galrotro.android.event.ui

import com.galrotro.android.maps.view.ViewportListings
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.Listing
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the pairs of viewport listings and listings from [source], substituting
 * [ViewportListings.Unconstrained] for [ViewportListings] when the viewport
 * isn't applied to the listings.
 */
internal class ViewportAppliedFlow(
    private val source: Flow<Pair<ViewportListings, List<Listing>>>,
    private val event: Event,
) : Flow<Pair<ViewportListings, List<Listing>>> {
    /**
     * Each collect starts a new collection of source. The caller's collector is wrapped, so every
     * pair goes through the viewport check before reaching it. The event is fixed at construction.
     */
    override suspend fun collect(collector: FlowCollector<Pair<ViewportListings, List<Listing>>>) {
        source.collect(
            ViewportAppliedCollector(
                collector = collector,
                event = event,
            ),
        )
    }
}
