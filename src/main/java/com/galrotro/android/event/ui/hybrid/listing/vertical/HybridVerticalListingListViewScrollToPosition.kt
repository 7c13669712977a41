/*
 * Jumps the view's lazy list to an index, without animation.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

internal suspend fun HybridVerticalListingListView.scrollListToPosition(position: Int) {
    listState.scrollToItem(position)
}
