/*
 * Pairs a ListingFilters with a PricingOption as a two-argument function object, keeping argument
 * order in the Pair.
 */
package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.pricing.PricingOption

internal object ListingFiltersPricingOptionPair : (ListingFilters, PricingOption) -> Pair<ListingFilters, PricingOption> {
  override fun invoke(p1: ListingFilters, p2: PricingOption): Pair<ListingFilters, PricingOption> {
    return Pair(p1, p2)
  }
}
