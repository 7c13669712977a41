/*
 * Picks the single listing to treat as selected from a list. The listing with the highest absolute
 * deal quality wins outright when its bucket is AMAZING. Otherwise the first Prime-priced listing
 * wins, then the first Vip-priced one, then the top deal-quality listing.
 */
package com.galrotro.android.maps.core.logic

import com.galrotro.domain.common.model.listings.DealQualityBucket
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.ListingsPackage

internal object DetermineSelectedListingLogic {

  operator fun invoke(listings: List<Listing>): Listing? {
    val listingMaxByDealQuality = listings.maxByOrNull { it.dealQuality.absolute }
    val listingPrime =
      listings.firstOrNull { it.priceType?.packagePriceType == ListingsPackage.PackagePriceType.Prime }
    val listingVip =
      listings.firstOrNull { it.priceType?.packagePriceType == ListingsPackage.PackagePriceType.Vip }
    val listingDealQualityBucket = listingMaxByDealQuality?.dealQuality?.bucket

    // An empty list makes the bucket null, so this branch runs and every fallback is null, giving
    // a null result.
    return if (listingDealQualityBucket != DealQualityBucket.AMAZING) {
      listingPrime ?: listingVip ?: listingMaxByDealQuality
    } else {
      listingMaxByDealQuality
    }
  }
}
