package com.galrotro.android.event.ui

import com.galrotro.android.listings.core.FilteredListings
import com.galrotro.android.maps.view.SelectedMarkerListings
import com.galrotro.android.maps.view.ViewportListings
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that counts all filtered listings as visible while the viewport
 * is uninitialized and no marker listings are selected.
 */
internal class VisibleCountCollector(
    private val fragment: MapboxUiEventFragment,
) : FlowCollector<Triple<FilteredListings, ViewportListings, SelectedMarkerListings>> {
    override suspend fun emit(value: Triple<FilteredListings, ViewportListings, SelectedMarkerListings>) {
        val triple = value

        // Acts only while the viewport is Uninitialized and no marker listings are selected. In
        // every other state this collector does nothing.
        if (triple.second == ViewportListings.Uninitialized && triple.third.listings == null) {
            // Every filtered listing counts as visible. An empty filter result reports zero.
            return fragment.visibleListingCounts.onShown(
                listings = triple.first,
                count = triple.first.listings.size,
            )
        }
    }
}
