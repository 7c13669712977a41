/*
 * Maps a list index to a key by fetching the item at that position and passing it to the stored
 * key function.
 */
package com.galrotro.android.event.ga


public class GaListingContentItems1 : Function1<Int, Any?> {
    public val key: (Any?) -> Any?

    public val items: List<*>

    public constructor(key: (Any?) -> Any?, items: List<*>) {
        this.key = key
        this.items = items
    }

    public override fun invoke(p1: Int): Any? {
        val item: Any? = this.items.get(p1)
        return this.key.invoke(item)
    }
}
