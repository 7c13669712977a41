/*
 * Wraps a map of listing bucket metadata. At construction it works out, once, the unique listings
 * across all buckets and the buckets split into sections and rows.
 */
package com.galrotro.android.maps.core

import com.galrotro.domain.common.model.listings.Listing
import kotlinx.collections.immutable.ImmutableMap

data class BucketLookup(
    val map: ImmutableMap<String, ListingBucketMeta>,
) {
    public operator fun get(key: String): ListingBucketMeta? {
        return map[key]
    }

    /**
     * A listing that sits in several buckets appears only once here, keeping the first occurrence
     * by id in map value order.
     */
    val filteredListings: ArrayList<Listing> =
        map.values
            .flatMap { it.listings }
            .distinctBy { it.id }
            .toCollection(arrayListOf())
    val sections =
        map.values.filterIsInstanceTo<ListingBucketMeta.Section, ArrayList<ListingBucketMeta.Section>>(arrayListOf())
    val rows =
        map.values.filterIsInstanceTo<ListingBucketMeta.Row, ArrayList<ListingBucketMeta.Row>>(arrayListOf())
}
