/*
 * Turns each shown-listings emission into a visible-count update on the fragment, computing the
 * count with visibleListingCount and enabling viewport analysis only when isViewportApplied holds
 * for the same listings.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.event.analytics.visibleListingCount
import com.galrotro.android.listings.core.FilteredListings
import com.galrotro.android.maps.view.ShownMapListings
import com.galrotro.domain.common.model.event.Event
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that updates visible listing counts when the map's
 * currently-shown listings change. Only applies when their source is a [FilteredListings].
 */
internal class ShownListingsCollector(
    private val fragment: MapboxUiEventFragment,
    private val event: Event,
) : FlowCollector<ShownMapListings> {
    override suspend fun emit(value: ShownMapListings) {
        // Emissions whose source is anything other than FilteredListings are dropped without
        // touching the counts.
        val listings = value.source as? FilteredListings ?: return
        // The filtered list serves both as the shownListings argument and as the input to
        // isViewportApplied.
        fragment.visibleListingCounts.onShown(
            listings = listings,
            count = visibleListingCount(
                listings = value,
                shownListings = listings.listings,
                viewportListingAnalysisEnabled = isViewportApplied(
                    event = event,
                    filteredOrSorted = listings.listings,
                ),
            ),
        )
    }
}
