package com.galrotro.kotlin.extensions

/**
 * True when every item matches the first one by the given comparison. Empty and single-item lists
 * count as equal without calling it.
 */
fun <T> List<T>.areAllEqual(isSame: (T, T) -> Boolean): Boolean {
    if (size <= 1) return true
    val first = first()
    return all { isSame(first, it) }
}
