/*
 * A stateless suspend function object that packs three listing states into one Triple, shaped to
 * serve as the transform of a three-way combine.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.listings.core.FilteredListings
import com.galrotro.android.maps.view.SelectedMarkerListings
import com.galrotro.android.maps.view.ViewportListings

/**
 * Groups the filtered listings, the viewport listings and the selected marker listings.
 */
internal object ListingsTriple : suspend (FilteredListings, ViewportListings, SelectedMarkerListings) -> Triple<FilteredListings, ViewportListings, SelectedMarkerListings> {
    /**
     * Argument order is kept, which VisibleCountCollector relies on when it reads the viewport
     * from second and the selection from third.
     */
    override suspend fun invoke(
        p1: FilteredListings,
        p2: ViewportListings,
        p3: SelectedMarkerListings,
    ): Triple<FilteredListings, ViewportListings, SelectedMarkerListings> = Triple(p1, p2, p3)
}
