/*
 * Wraps a pair and the current ListingFilters into one outer pair, with the filters second.
 */
package com.galrotro.android.listings.presentation

internal object ListingFiltersControllerImpl13 : (Pair<*, *>, ListingFilters) -> Pair<Pair<*, *>, ListingFilters> {

    override fun invoke(
        p1: Pair<*, *>,
        p2: ListingFilters,
    ): Pair<Pair<*, *>, ListingFilters> {
        return Pair(p1, p2)
    }
}
