package com.galrotro.android.event.ui.listing

import com.galrotro.android.event.ui.rangeForPricingOption
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.Pill
import com.galrotro.android.api.listings.model.PillData
import com.galrotro.domain.common.model.pricing.PricingOption

interface ListingPillMatcher {

  /**
   * Returns the first pill in list order that the listing satisfies, or null when none does or
   * pills is empty.
   */
  fun doesListingMatch(
    pills: List<Pill>,
    listing: Listing,
    pricingOption: PricingOption
  ): Pill?

  object ExpectedValue : ListingPillMatcher {
    override fun doesListingMatch(
      pills: List<Pill>,
      listing: Listing,
      pricingOption: PricingOption
    ): Pill? = pills.firstOrNull {
      val data = it.data
      data is PillData.ExpectedValueAdjustment
        && listing.dealQuality.expectedValue in data.minAsBigDecimal..data.maxAsBigDecimal
    }
  }

  object Price : ListingPillMatcher {
    override fun doesListingMatch(
      pills: List<Pill>,
      listing: Listing,
      pricingOption: PricingOption
    ): Pill? = pills
      .filter { it.data is PillData.PriceAdjustment }
      .firstOrNull {
        val matchingRangeFilter = (it.data as PillData.PriceAdjustment).rangeForPricingOption(pricingOption)
        val pricing = listing.pricing
        // Which price is compared depends on the option, so it matches the range picked for that
        // same option.
        val price = when (pricingOption) {
          PricingOption.BASE -> pricing.basePrice
          PricingOption.AIP -> pricing.pricePlusFeesAndShipping
        }
        // Both bounds are inclusive, so a price equal to min or max matches.
        price in matchingRangeFilter.minAsBigDecimal..matchingRangeFilter.maxAsBigDecimal
      }
  }

  object Collection : ListingPillMatcher {
    override fun doesListingMatch(
      pills: List<Pill>,
      listing: Listing,
      pricingOption: PricingOption
    ): Pill? = pills
      .firstOrNull {
        val data = it.data
        // A listing with no collections never matches a collection pill.
        data is PillData.Collection && listing.collections.any { collection ->
          collection.collectionId == data.collectionId
        }
      }
  }

  companion object {
    /**
     * The order of this list defines how a listing will be matched to a pill. A listing will only be matched with one
     * pill, even if it fulfills the criteria for multiple pills. It will match to the earliest matcher on this list.
     */
    val priorityOrderPillMatchers = listOf(ExpectedValue, Price, Collection)
  }
}
