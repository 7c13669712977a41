/*
 * Comparator singleton for LegacyRowBucket; compare swaps its arguments.
 */
package com.galrotro.maps.helper

import com.galrotro.listing.model.util.LegacyRowBucket

/**
 * Sorts by bucket (highest to lowest)
 */
internal object RowBucketComparator : Comparator<LegacyRowBucket> {
    override fun compare(bucket: LegacyRowBucket, rowBucket: LegacyRowBucket): Int {
        // Example: for buckets 1 and 3, compare(1, 3) is positive, so 3 sorts first.
        return rowBucket.bucket.compareTo(bucket.bucket)
    }
}
