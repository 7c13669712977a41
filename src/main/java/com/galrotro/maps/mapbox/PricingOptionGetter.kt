/*
 * Function object returning the pricing option held in a LegacyListingFilters value, such as
 * PricingOption.AIP.
 */
package com.galrotro.maps.mapbox

import com.galrotro.maps.helper.LegacyListingFilters
import com.galrotro.maps.helper.PricingOption
import kotlin.jvm.internal.Lambda

internal object PricingOptionGetter : Lambda<PricingOption>(1), Function1<LegacyListingFilters, PricingOption> {

  override fun invoke(filters: LegacyListingFilters): PricingOption {
    return filters.pricingOption
  }
}
