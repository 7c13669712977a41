/*
 * Orders LegacySectionBucket values highest bucket first, by comparing the second argument's
 * bucket against the first's.
 */
package com.galrotro.maps.helper

import com.galrotro.listing.model.util.LegacySectionBucket

internal object SectionBucketComparator : Comparator<LegacySectionBucket> {
    override fun compare(bucket: LegacySectionBucket, sectionBucket: LegacySectionBucket): Int {
        return sectionBucket.bucket.compareTo(bucket.bucket)
    }
}
