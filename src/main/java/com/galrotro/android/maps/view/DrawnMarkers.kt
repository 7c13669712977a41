/*
 * Wraps Markers so that two drawings compare by the contents of their bucket maps. Matching
 * entries must share meta class, bucket, center, shape and listings, and hashCode depends only on
 * map size, so equal objects always share it.
 */
package com.galrotro.android.maps.view

public class DrawnMarkers(val markers: Markers) {
    override fun equals(other: Any?): Boolean {
        if (other !is DrawnMarkers) return false
        val leftBuckets = markers.bucketLookup.map
        val rightBuckets = other.markers.bucketLookup.map
        // Equal sizes plus every left id being found on the right means both maps have the same
        // key set.
        return leftBuckets.size == rightBuckets.size &&
            leftBuckets.all { (id, meta) ->
                val otherMeta = rightBuckets[id]
                // Listings compare as sets of equal length, so order and multiplicity can differ:
                // [a, a, b] matches [a, b, b].
                otherMeta != null &&
                    otherMeta::class == meta::class &&
                    otherMeta.bucket == meta.bucket &&
                    otherMeta.center == meta.center &&
                    otherMeta.shape == meta.shape &&
                    otherMeta.listings.size == meta.listings.size &&
                    otherMeta.listings.toSet() == meta.listings.toSet()
            }
    }

    /**
     * Only the bucket count, which stays consistent with the content-based [equals].
     */
    override fun hashCode(): Int {
        return markers.bucketLookup.map.size
    }
}
