package com.galrotro.domain.view.extensions

/**
 * Returns a copy of the set with the first element that [sameCheck] matches replaced by [copy],
 * keeping its position. With no match, [copy] is added at the end. The receiver is not modified.
 */
fun <T> Set<T>.copyWithUpdatedItem(copy: T, sameCheck: (T) -> Boolean): Set<T> {
    val index = indexOfFirst(sameCheck)
    if (index < 0) return this + copy
    return mapIndexedTo(LinkedHashSet()) { i, item -> if (i == index) copy else item }
}

/**
 * Returns a copy of the set in which every element that [comparator] pairs with one of
 * [updatedItems] is replaced by that updated item, keeping its position. Updated items that pair
 * with no element are added at the end. The receiver is not modified.
 */
fun <T> Set<T>.copyWithUpdatedItems(updatedItems: Set<T>, comparator: (T, T) -> Boolean): Set<T> {
    val result = LinkedHashSet<T>()
    for (item in this) {
        result.add(updatedItems.firstOrNull { comparator(item, it) } ?: item)
    }
    for (updated in updatedItems) {
        if (none { comparator(it, updated) }) result.add(updated)
    }
    return result
}
