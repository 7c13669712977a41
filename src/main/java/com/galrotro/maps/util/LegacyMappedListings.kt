/*
 * Flattens the listings of every bucket into one list, keeping only LegacyListing entries, and
 * pairs it with a flag saying whether that list is sorted.
 */
package com.galrotro.maps.util

import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.map.LegacyListingBucketMeta

/**
 * The sorted flag only records ordering; from always sets it to false.
 */
internal data class LegacyMappedListings(
  @JvmField val listings: List<LegacyListing>,
  @JvmField val sorted: Boolean,
) {
  companion object {
    /**
     * Every listing of [buckets], bucket by bucket, unsorted.
     */
    @JvmStatic
    fun from(buckets: Map<String, LegacyListingBucketMeta>): LegacyMappedListings =
      LegacyMappedListings(buckets.values.flatMap { it.listings.filterIsInstance<LegacyListing>() }, false)
  }
}
