/*
 * The combined check runs once per call: combine waits until all three sources have emitted, and
 * each `take(1)` stops its source after the first value, so collection ends after the first
 * triple. The filtered listings and the first initialized viewport state are read once, and the
 * event supplies the id used in the log message.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.android.maps.view.ViewportListings
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.rx2.asFlow

/**
 * Compares the first filtered listings load with the first initialized viewport listings
 * and logs when the viewport holds listings that are not among the filtered ones.
 */
internal suspend fun MapboxUiEventFragment.setupDisposables10() {
    // The outer `take(1)` ends collection after the first combined triple, so later map events
    // never trigger another comparison.
    combine(
        (listingFiltersController as ListingFiltersControllerImpl)
            .filteredListings()
            .asFlow()
            .take(1),
        mapState.viewportListings
            .filterNot { it is ViewportListings.Uninitialized }
            .take(1),
        mapDataController
            .event()
            .toObservable()
            .asFlow(),
        ::Triple
    ).take(1).collect { (filteredListings, viewportListings, event) ->
        val (_, eventId) = event
        // A hash set keeps each membership lookup in `containsAll` at constant time.
        val visibleListingIds = HashSet(filteredListings)

        val listingIds = when (viewportListings) {
            ViewportListings.Unconstrained -> {
                // Comparing the filtered set with itself can never report a mismatch.
                visibleListingIds
            }
            ViewportListings.Uninitialized -> {
                // This case is excluded upstream by `filterNot`, and an empty set would always
                // pass `containsAll`.
                emptySet()
            }
            is ViewportListings.Constrained -> {
                viewportListings.listings.toHashSet()
            }
        }

        // This fails when any viewport id is missing from the filtered ids. For example, filtered
        // {1,2} and viewport {2,3} logs counts 2 and 2, so equal counts can still appear in a
        // mismatch log.
        if (!visibleListingIds.containsAll(listingIds)) {
            logger.e(
                "MapboxListingsMismatch",
                "For event '$eventId': expected count ${visibleListingIds.size}, actual count ${listingIds.size}"
            )
        }
    }
}
