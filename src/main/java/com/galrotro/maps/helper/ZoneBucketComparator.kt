/*
 * Orders LegacyZoneBucket values highest bucket first, because compare measures the second bucket
 * against the first.
 */
package com.galrotro.maps.helper

import com.galrotro.maps.model.util.LegacyZoneBucket

internal object ZoneBucketComparator : Comparator<LegacyZoneBucket> {
    override fun compare(bucket: LegacyZoneBucket, zoneBucket: LegacyZoneBucket): Int {
        return zoneBucket.bucket.compareTo(bucket.bucket)
    }
}
