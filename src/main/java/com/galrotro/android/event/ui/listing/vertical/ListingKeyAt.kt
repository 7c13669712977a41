/*
 * Maps a list index to that item's listing id, for use as a lazy-list key.
 */
package com.galrotro.android.event.ui.listing.vertical

private class ListingKeyAt(
    private val items: List<EventListingListView.ListingItemProps>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return ListingIdSelector(items[index])
    }
}
