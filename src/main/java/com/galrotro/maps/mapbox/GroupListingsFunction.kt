/*
 * Mapping function that turns a filtered listing list into its grouped form via
 * LegacyListingHelper.groupListing, using the captured filters' ticket count and the controller's
 * pricing helper.
 */
package com.galrotro.maps.mapbox

import com.galrotro.maps.helper.LegacyListingFilters
import com.galrotro.maps.helper.LegacyListingHelper
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.listing.LegacyListingsResponseMeta
import kotlin.Pair
import kotlin.jvm.internal.Lambda

internal class GroupListingsFunction constructor(

  private val impl: LegacyListingFiltersControllerImpl,

  private val listingsFiltersTuple: Pair<LegacyListingsResponseMeta, LegacyListingFilters>
) : Lambda<MutableList<LegacyListing>>(1),
    Function1<MutableList<LegacyListing>, MutableList<LegacyListing>> {

  override fun invoke(filteredListings: MutableList<LegacyListing>): MutableList<LegacyListing> {
    // The returned list is whatever groupListing produces; the input list is passed straight
    // through as its third argument.
    return LegacyListingHelper.groupListing(listingsFiltersTuple.second.tickets,
        impl.pricingHelper,
        filteredListings)
  }
}
