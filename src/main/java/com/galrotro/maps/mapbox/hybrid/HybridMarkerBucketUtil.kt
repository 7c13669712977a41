package com.galrotro.maps.mapbox.hybrid

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.maps.model.map.HybridListingBucketMeta

/**
 * Bucket maps of the hybrid map hold the regular buckets under their map keys, and the bucket of
 * the highlighted listing under a key starting with [SELECTED_KEY_PREFIX].
 */
internal object HybridMarkerBucketUtil {
    const val SELECTED_KEY_PREFIX = "highlighted:"

    fun isSelectedKey(key: String): Boolean = key.startsWith(SELECTED_KEY_PREFIX)

    fun hasRegularListings(buckets: Map<String, HybridListingBucketMeta>): Boolean =
        buckets.keys.any { !isSelectedKey(it) }

    fun hasSelectedListings(buckets: Map<String, HybridListingBucketMeta>): Boolean =
        buckets.keys.any { isSelectedKey(it) }

    /**
     * The first selected bucket with the key it is stored under, or null when there is none.
     */
    fun selectedBucket(buckets: Map<String, HybridListingBucketMeta>): Map.Entry<String, HybridListingBucketMeta>? =
        buckets.entries.firstOrNull { isSelectedKey(it.key) }
}

/**
 * The bucket's listings with their own type; [HybridListingBucketMeta.listings] is typed by the
 * shared Meta interface.
 */
internal val HybridListingBucketMeta.hybridListings: List<Listing>
    get() = when (this) {
        is HybridListingBucketMeta.Zone -> listings
        is HybridListingBucketMeta.Section -> listings
        is HybridListingBucketMeta.Row -> listings
    }
