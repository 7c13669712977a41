/*
 * Builds copies of a list with items replaced, removed or appended, leaving the receiver
 * untouched. A matching entry is replaced by the item, or removed when shouldRemove approves it.
 * Without a match, the item is appended unless it would have been removed.
 */
package com.galrotro.kotlin.extensions

public inline fun <T> List<T>.copyWithUpdatedItem(
    item: T,
    shouldRemove: (T) -> Boolean = { false },
    matches: (T) -> Boolean
): ArrayList<T> {
    val mutable = ArrayList(this)

    // The search runs on the original list, and only the first match changes.
    val index = this.indexOfFirst(matches)
    if (index > -1) {
        if (shouldRemove(item)) {
            mutable.removeAt(index)
        } else {
            mutable[index] = item
        }
    } else {
        if (shouldRemove(item).not()) {
            mutable.add(item)
        }
    }

    return mutable
}

public inline fun <T> List<T>.copyWithUpdatedItems(
    items: Set<T>,
    shouldRemove: (T) -> Boolean,
    matches: (T, T) -> Boolean
): ArrayList<T> {
    val mutable = ArrayList(this)

    for (item in items) {
        // Searches the working copy, so items processed earlier in the set affect later matches.
        val index = mutable.indexOfFirst { matches(it, item) }
        if (index > -1) {
            if (shouldRemove(item)) {
                mutable.removeAt(index)
            } else {
                mutable[index] = item
            }
        } else {
            if (shouldRemove(item).not()) {
                mutable.add(item)
            }
        }
    }

    return mutable
}

/**
 * Maps each item; a null list maps to an empty list, so callers never get null back.
 */
public inline fun <T, R> List<T>?.mapToListOrEmpty(transform: (T) -> R): List<R> {
    return this?.map(transform) ?: emptyList()
}
