/*
 * Maps a carousel index to its key by applying key to the item at that index.
 */
package com.galrotro.android.venue.view.fragment

class PopularEventsCarouselItemKey(
    val key: (Any?) -> Any?,
    val items: List<*>
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        val item = items[index]
        return key.invoke(item)
    }
}
