package com.galrotro.android.venueareas.core

/**
 * Orders VenueAreas by priority, from highest -> lowest.
 */
internal class VenueAreaPriorityComparator : Comparator<VenueArea> {
    override fun compare(
        previous: VenueArea,
        next: VenueArea,
    ): Int {
        // Swapped arguments give descending order, so higher priority sorts first.
        return compareValues(next.priority, previous.priority)
    }
}
