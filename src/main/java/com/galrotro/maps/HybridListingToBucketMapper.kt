package com.galrotro.maps

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.Listing
import io.reactivex.Observable

/**
 * buckets() returns a BehaviorRelay, so new subscribers get the latest value.
 */
interface HybridListingToBucketMapper {

  /**
   * The listings that were used to create the buckets
   */
  fun sourceListings(): Observable<List<Listing>>

  /**
   * The final buckets to be added to the map
   */
  fun buckets(): BehaviorRelay<*>
}
