/*
 * Appends an item to a list, which must be a NoCopyArrayList or the cast throws
 * ClassCastException.
 */
package com.galrotro.listing.util

internal object EfficientCollectAdder : Function2<List<Any?>, Any?, Unit> {
    override fun invoke(list: List<Any?>, item: Any?) {
        (list as NoCopyArrayList<Any?>).add(item)
    }
}
