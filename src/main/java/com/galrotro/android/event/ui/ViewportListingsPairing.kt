/*
 * Pairs a viewport state with listing rows, widening the list to nullable elements as
 * ViewportListingsCollector expects.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.maps.view.ViewportListings

object ViewportListingsPairing {
    suspend operator fun invoke(a: ViewportListings, b: List<DisplayableItemRow<*>>): Pair<ViewportListings, List<DisplayableItemRow<*>?>> {
        return Pair(a, b)
    }
}
