/*
 * Chooses which pill, if any, to attach to a listing. Each matcher walks the pills in list order
 * and returns the first pill whose data kind it handles and whose condition the listing meets. If
 * none matches, it returns null. ExpectedValue tests the listing's deal-quality expected value,
 * Price tests one of two prices against a range, and Collection tests collection membership. The
 * companion list fixes the order in which the matchers come.
 */
package com.galrotro.android.event.ui.hybrid.listing

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.Pill
import com.galrotro.android.api.listings.model.PillData
import com.galrotro.android.api.listings.model.Pricing
import com.galrotro.android.event.ui.hybrid.rangeForPricingOption
import com.galrotro.maps.helper.PricingOption

import java.math.BigDecimal
import kotlin.NoWhenBranchMatchedException

public fun interface ListingPillMatcher {

  /**
   * Returns the first matching pill from pills, or null, and skips pill data kinds the matcher
   * does not handle.
   */
  public fun doesListingMatch(pills: List<Pill>, listing: Listing, pricingOption: PricingOption): Pill?

  /**
   * A pill will match if the listing's price OR listing's price + fees is within the price adjustment bounds
   */
  public object Price : ListingPillMatcher {
    override fun doesListingMatch(pills: List<Pill>, listing: Listing, pricingOption: PricingOption): Pill? {
      // Only price-adjustment pills are kept, which makes the cast on the next line hold for each
      // of them.
      for (pill in pills.filter { it.data is PillData.PriceAdjustment }) {
        val priceAdjustment = pill.data as PillData.PriceAdjustment
        val range = priceAdjustment.rangeForPricingOption(pricingOption)

        // The first pricing option compares the base price, the second the price with fees and shipping
        val pricing: Pricing = listing.pricing
        // Any ordinal beyond the first two throws NoWhenBranchMatchedException, so a new pricing
        // option needs its own branch here.
        val priceToCompare = when (pricingOption.ordinal) {
          0 -> pricing.basePrice
          1 -> pricing.pricePlusFeesAndShipping
          else -> throw NoWhenBranchMatchedException()
        }

        // Both bounds are inclusive: with a range of 50 to 100, a price of 100 matches and 100.01
        // does not.
        val greaterThanMin = range.minAsBigDecimal <= priceToCompare
        val lessThanMax = priceToCompare <= range.maxAsBigDecimal

        if (greaterThanMin && lessThanMax) {
          return pill
        }
      }
      return null
    }
  }

  public object ExpectedValue : ListingPillMatcher {
    override fun doesListingMatch(pills: List<Pill>, listing: Listing, pricingOption: PricingOption): Pill? {
      for (pill in pills) {
        val pillData = pill.data
        val listingEV = listing.dealQuality.expectedValue
        if (pillData is PillData.ExpectedValueAdjustment) {
          // Both bounds are inclusive here as well. Pills of other data kinds fall through to the
          // next pill.
          val greaterThanMin = BigDecimal(pillData.min) <= listingEV
          val lessThanMax = listingEV <= BigDecimal(pillData.max)

          if (greaterThanMin && lessThanMax) {
            return pill
          }
        }
      }
      return null
    }
  }

  public object Collection : ListingPillMatcher {
    override fun doesListingMatch(pills: List<Pill>, listing: Listing, pricingOption: PricingOption): Pill? {
      for (pill in pills) {
        val pillData = pill.data
        // Matches when any of the listing's collections has the pill's collectionId, and a listing
        // with no collections never matches.
        if (pillData is PillData.Collection &&
          listing.collections.any { it.collectionId == pillData.collectionId }
        ) {
          return pill
        }
      }
      return null
    }
  }

  public companion object {
    /**
     * The list is ordered ExpectedValue, then Price, then Collection.
     */
    public val priorityOrderPillMatchers: List<ListingPillMatcher> = listOf(
      ListingPillMatcher.ExpectedValue,
      ListingPillMatcher.Price,
      ListingPillMatcher.Collection,
    )
  }
}
