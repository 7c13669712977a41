/*
 * Builds a function that returns a new list of legacy listings sorted by the given comparator, and
 * sortedWith leaves the input list in its original order.
 */
package com.galrotro.listing.helper

import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.listing.util.NoCopyArrayList

internal object LegacyListingsSortFunction {

    // A NoCopyArrayList is copied before it is sorted
    fun create(comparator: Comparator<in LegacyListing>): (List<LegacyListing>) -> List<LegacyListing> = { collection ->
        when (collection) {
            is NoCopyArrayList<LegacyListing> -> collection.toList()
            else -> collection
        }.sortedWith(comparator)
    }
}
