/*
 * Click handler with the same behaviour as SelectedMarkerListingsItemClickOne: invoking it sends
 * the bound item's listingId to the listener.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

internal class SelectedMarkerListingsItemClickTwo(
    private val onListingClickedListener: HybridVerticalListingListView.OnListingClickedListener,
    private val item: HybridVerticalListingListView.ListingItemProps,
) : () -> Unit {
    override fun invoke() {
        onListingClickedListener.invoke(item.listingId)
    }
}
