package com.galrotro.android.event.ui

import com.galrotro.android.maps.view.ViewportListings
import com.galrotro.domain.common.model.listings.Listing

/** Pairs the viewport listings with the current sort comparator. */
internal object ViewportWithSortComparator : suspend (ViewportListings, Comparator<Listing>) -> Pair<ViewportListings, Comparator<Listing>> {
    /**
     * Transform for combine. It is called with the latest viewport and the latest comparator each
     * time either one changes.
     */
    override suspend fun invoke(p1: ViewportListings, p2: Comparator<Listing>): Pair<ViewportListings, Comparator<Listing>> = p1 to p2
}
