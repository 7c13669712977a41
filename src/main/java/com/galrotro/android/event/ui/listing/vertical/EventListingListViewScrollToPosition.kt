package com.galrotro.android.event.ui.listing.vertical

/**
 * Suspends while the view's stored list state jumps to the given item index, with no offset inside
 * that item.
 */
internal suspend fun EventListingListView.scrollToPosition(position: Int) {
    listState.scrollToItem(position, 0)
}
