package com.galrotro.kotlin.extensions

/**
 * Empty and single-item lists count as equal without ever calling selector.
 */
inline fun <T, R> ArrayList<T>.areAllEqual(selector: (T) -> R): Boolean {
    if (isEmpty() || size == 1) return true
    val first = selector(first())
    return all { first == selector(it) }
}

fun Collection<*>?.isNotNullOrEmpty(): Boolean = this != null && this.isNotEmpty()
