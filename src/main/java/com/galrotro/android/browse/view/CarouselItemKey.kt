/*
 * Adapts an item-based key function into an index-based one over a fixed list.
 */
package com.galrotro.android.browse.view

class CarouselItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
