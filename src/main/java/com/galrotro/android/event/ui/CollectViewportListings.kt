package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.event.Event
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.android.maps.view.ViewportListings
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

/**
 * Observes the [viewport][MapboxMapState.viewportListings] together with the sort comparator and combines it
 * with the [listings][ListingFiltersController.filteredListings] that are to be shown. When the viewport
 * isn't applied it's substituted with [ViewportListings.Unconstrained].
 */
internal suspend fun MapboxUiEventFragment.collectViewportListings(
    event: Event,
) {
    // The inner combine emits only once both a viewport and a comparator exist, then re-sorts the
    // viewport listings whenever either changes. The outer combine pairs the result with the
    // filtered listings, converted from Rx into a flow.
    ViewportAppliedFlow(
        source = combine(
            combine(
                mapState.viewportListings,
                (listingFiltersController as ListingFiltersControllerImpl).sortComparator(),
                ViewportWithSortComparator,
            ).map { (viewportListings, comparator) ->
                if (viewportListings is ViewportListings.Constrained) {
                    ViewportListings.Constrained(viewportListings.listings.sortedWith(comparator))
                } else {
                    viewportListings
                }
            },
            listingFiltersController.filteredListings().asFlow(),
            ::Pair,
        ),
        event = event,
    ).collect(ViewportCollector(this))
}
