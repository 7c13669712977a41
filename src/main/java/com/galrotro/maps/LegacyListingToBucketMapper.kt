package com.galrotro.maps

import com.galrotro.maps.model.listing.LegacyListing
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
}
