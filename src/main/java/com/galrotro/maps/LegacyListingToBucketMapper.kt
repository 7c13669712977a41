package com.galrotro.maps

import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.map.LegacyListingBucketMeta
import com.galrotro.maps.util.LegacySeatingChart
import io.reactivex.Observable

/**
 * Legacy variant: buckets arrive as a LegacySeatingChart stream built from LegacyListing inputs.
 */
interface LegacyListingToBucketMapper {

  /**
   * The listings that were used to create the buckets
   */
  fun sourceListings(): Observable<List<LegacyListing>>

  /**
   * The final buckets to be added to the map
   */
  fun buckets(): Observable<LegacySeatingChart>

  /**
   * The same buckets priced by [pricingHelper]: each bucket's price becomes the lowest price of
   * its listings, and a bucket with no listings keeps its own.
   */
  fun updateForPricing(chart: LegacySeatingChart, pricingHelper: PricingHelper): LegacySeatingChart {
    val priced = { buckets: List<LegacyListingBucketMeta>? ->
      buckets?.map { bucket ->
        bucket.copy(
          rawPrice = bucket.listings.filterIsInstance<LegacyListing>()
            .map { pricingHelper.getLegacyListingPrice(it) }
            .minOrNull() ?: bucket.rawPrice
        )
      }
    }
    return LegacySeatingChart(priced(chart.sections), priced(chart.rows), priced(chart.zones))
  }
}
