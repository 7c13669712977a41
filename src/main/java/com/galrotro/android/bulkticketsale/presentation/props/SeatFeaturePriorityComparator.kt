/*
 * Orders seat features by ascending priority value, so a feature with a lower priority value sorts
 * first.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.domain.common.model.sales.BulkSeatFeatures

class SeatFeaturePriorityComparator : Comparator<BulkSeatFeatures.SeatFeature> {
    override fun compare(
        o1: BulkSeatFeatures.SeatFeature,
        o2: BulkSeatFeatures.SeatFeature,
    ): Int = o1.priority.compareTo(o2.priority)
}
