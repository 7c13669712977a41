/*
 * Predicate over single listings that delegates to LegacyListingsComparatorsAndFiltering.filter.
 * It supplies the controller's pricing helper and the filters half of the captured meta/filters
 * pair.
 */
package com.galrotro.maps.mapbox

import com.galrotro.maps.helper.LegacyListingFilters
import com.galrotro.maps.helper.LegacyListingsComparatorsAndFiltering
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.listing.LegacyListingsResponseMeta
import kotlin.Pair
import kotlin.jvm.internal.Lambda

internal class FilteringObservableListingFilter constructor(

  private val impl: LegacyListingFiltersControllerImpl,

  private val listingsFiltersTuple: Pair<LegacyListingsResponseMeta, LegacyListingFilters>
) : Lambda<Boolean>(1), Function1<LegacyListing, Boolean> {

  override fun invoke(l: LegacyListing): Boolean {
    // Returns whatever the shared filter helper decides, so a true result keeps the listing in the
    // filtering stream.
    return LegacyListingsComparatorsAndFiltering.filter(
      impl.pricingHelper,
      listingsFiltersTuple.second,
      l
    )
  }
}
