package com.galrotro.android.contract

import kotlin.comparisons.compareValues

/**
 * Sorts objects by their [AppInitializablePriority] annotations.  Any without an annotation will be considered to have a Priority of
 * [kotlin.Int.MAX_VALUE]
 */
class AppInitializablePriorityComparator<T: Any> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // An unannotated class gets Int.MAX_VALUE, so it sorts after every annotated one, and
        // lower values run first, e.g. 1 before 5.
        val first = o1::class.annotations.filterIsInstance<AppInitializablePriority>().firstOrNull()?.value
            ?: Int.MAX_VALUE
        val second = o2::class.annotations.filterIsInstance<AppInitializablePriority>().firstOrNull()?.value
            ?: Int.MAX_VALUE
        // compareValues avoids the overflow that subtracting the two priorities could cause.
        return compareValues(first, second)
    }
}
