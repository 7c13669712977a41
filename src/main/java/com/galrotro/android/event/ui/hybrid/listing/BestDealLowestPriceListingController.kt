/*
 * Supplies a relay for the default state, plus functions that pick the top listing, or null, from
 * a list under normal or inverse sort.
 */
package com.galrotro.android.event.ui.hybrid.listing

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.maps.model.listing.LegacyListing

interface BestDealLowestPriceListingController  {
    fun isDefault(): BehaviorRelay<*>
    fun listingsToTopListing(): (List<LegacyListing>) -> LegacyListing?
    fun listingsToTopListingForInverseSort(): (List<LegacyListing>) -> LegacyListing?
}
