/*
 * Stateless selector that returns a listing item's listingId as an untyped Any? value.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

internal object SelectedMarkerListingsItemId : (HybridVerticalListingListView.ListingItemProps) -> Any? {
    override fun invoke(item: HybridVerticalListingListView.ListingItemProps) = item.listingId
}
