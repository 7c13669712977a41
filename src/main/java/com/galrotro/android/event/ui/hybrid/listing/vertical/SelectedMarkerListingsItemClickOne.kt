/*
 * Click handler bound to one listing item: invoking it passes that item's listingId to the
 * listing-clicked listener.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

internal class SelectedMarkerListingsItemClickOne(
    private val onListingClickedListener: HybridVerticalListingListView.OnListingClickedListener,
    private val item: HybridVerticalListingListView.ListingItemProps,
) : () -> Unit {
    override fun invoke() {
        onListingClickedListener.invoke(item.listingId)
    }
}
