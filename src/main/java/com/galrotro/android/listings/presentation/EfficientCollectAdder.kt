/*
 * Appends t to u, which must be a NoCopyArrayList or the cast throws.
 */
package com.galrotro.android.listings.presentation

internal object EfficientCollectAdder : (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(u: Any?, t: Any?) {
        u as NoCopyArrayList<Any?>
        u.add(t)
    }
}
