/*
 * Orders listings from lowest to highest price under the chosen pricing option, and a null price,
 * if priceFor returns one, sorts first.
 */
package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.priceFor
import com.galrotro.domain.common.model.pricing.PricingOption
import kotlin.comparisons.compareValues

/** Compares listings by their price for the given pricing option. */
internal class CheapestInSectionComparator(private val pricingOption: PricingOption) :
  Comparator<Listing> {
  override fun compare(a: Listing, b: Listing): Int {
    return compareValues(a.priceFor(pricingOption), b.priceFor(pricingOption))
  }
}
