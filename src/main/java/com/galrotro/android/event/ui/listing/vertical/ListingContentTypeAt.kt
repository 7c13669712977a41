/*
 * Maps a list index to a lazy-list content type, which is always null.
 */
package com.galrotro.android.event.ui.listing.vertical

private class ListingContentTypeAt(
    private val items: List<EventListingListView.ListingItemProps>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return NullContentType(items[index])
    }
}
