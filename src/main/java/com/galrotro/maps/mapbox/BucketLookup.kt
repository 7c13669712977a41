/*
 * Indexes listing buckets by map key, computing once at construction the distinct listings and the
 * Section and Row buckets.
 */
package com.galrotro.maps.mapbox

import com.mapbox.geojson.Feature
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.maps.mapbox.MapConstants.mapKey
import com.galrotro.maps.model.map.ListingBucketMeta
import kotlinx.collections.immutable.ImmutableMap

internal data class BucketLookup(
  val map: ImmutableMap<String, ListingBucketMeta>
) {

  /**
   * Joins each bucket's listings in map order, then keeps the first listing per id.
   */
  val filteredListings: List<Listing> = ArrayList<Listing>().also { result ->
    @Suppress("UNCHECKED_CAST")
    map.values.onEach { result.addAll(it.listings as List<Listing>) }
  }.distinctBy { it.id }

  val sections = map.values.filterIsInstance<ListingBucketMeta.Section>()
  val rows = map.values.filterIsInstance<ListingBucketMeta.Row>()

  /**
   * A null feature gives a null key, which matches no bucket.
   */
  operator fun get(feature: Feature?): ListingBucketMeta? {
    return map[feature?.mapKey()]
  }
}
