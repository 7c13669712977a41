/*
 * Maps a list index to a content type by taking the item at that index and applying the stored
 * content-type function to it; an index outside the list throws.
 */
package com.galrotro.android.event.ga


public class GaListingContentItems2 : Function1<Int, Any?> {
    public val contentType: (Any?) -> Any?

    public val items: List<*>

    public constructor(contentType: (Any?) -> Any?, items: List<*>) {
        this.contentType = contentType
        this.items = items
    }

    public override fun invoke(p1: Int): Any? {
        val item: Any? = this.items.get(p1)
        return this.contentType.invoke(item)
    }
}
