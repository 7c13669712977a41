package com.galrotro.android.venue.view.fragment

class PopularEventsCarouselItemType(
    val items: List<*>
) : (Int) -> Any? {
    /**
     * The element read throws for an index outside items. Its value is never used.
     */
    override operator fun invoke(index: Int): Any? {
        // All items share the default content type
        items[index]
        return null
    }
}
