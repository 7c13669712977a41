/*
 * Function object returning the current min/max price pair of a LegacyListingFilters value, where
 * either bound may be null.
 */
package com.galrotro.maps.mapbox

import com.galrotro.maps.helper.LegacyListingFilters
import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import kotlin.jvm.internal.Lambda

internal object PricesGetter : Lambda<CurrentMinMaxPrice>(1), Function1<LegacyListingFilters, CurrentMinMaxPrice> {

  override fun invoke(filters: LegacyListingFilters): CurrentMinMaxPrice {
    return filters.prices
  }
}
