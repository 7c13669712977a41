package com.galrotro.android.event.analytics

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.listings.core.FilteredListings
import com.galrotro.android.maps.view.ShownMapListings
import com.galrotro.android.maps.view.ViewportListings
import io.reactivex.Maybe

/**
 * Keeps the number of visible listings reported for each set of filtered listings, so that it can be
 * looked up later for analytics tracking.
 */
class VisibleListingCounts {

    /**
     * BehaviorRelay keeps only the latest report, so a lookup for an earlier listings set waits
     * until that set is reported again.
     */
    private val shown = BehaviorRelay.create<VisibleListings>()

    /**
     * Emits the visible listings count reported for the given listings, waiting for it if it hasn't been
     * reported yet.
     */
    fun countOf(listings: FilteredListings): Maybe<Int> {
        // Matches by FilteredListings equality and completes after the first match; if no matching
        // report ever arrives, the Maybe never completes.
        return shown.filter { it.filteredListings == listings }.firstElement().map { it.count }
    }

    /**
     * Called to dispatch the data regarding listings visible on the screen. Subsequent calls to [countOf] will
     * return the dispatched data for the respective listings.
     */
    fun onShown(listings: FilteredListings, count: Int) {
        shown.accept(VisibleListings(listings, count))
    }

    /**
     * Declares no equals, so instances compare by identity; only the filteredListings field is
     * compared.
     */
    private class VisibleListings(
        val filteredListings: FilteredListings,
        val count: Int
    )
}

/**
 * Calculates the number of visible listings according to the specification needed for analytics
 * tracking:
 *
 * When there's no selected marker, the constrained listings count is used if viewport listing analysis
 * is enabled, otherwise the count of the shown listings.
 * When there's a selected marker, the count of all listings of this marker is used.
 */
fun visibleListingCount(
    listings: ShownMapListings,
    shownListings: List<Any>,
    viewportListingAnalysisEnabled: Boolean
): Int {
    return listings.run {
        when (this.selectedMarkerListings == null) {
            true -> when {
                viewportListings is ViewportListings.Constrained && viewportListingAnalysisEnabled -> (viewportListings as ViewportListings.Constrained).listings
                else -> shownListings
            }
            // The enclosing check already proved this non-null, so the assertion cannot throw
            // here.
            false -> listings.selectedMarkerListings!!
        }
    }.count()
}
