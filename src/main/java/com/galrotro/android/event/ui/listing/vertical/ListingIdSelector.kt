/*
 * Extracts a listing's id; ListingKeyAt uses it as the per-index item key.
 */
package com.galrotro.android.event.ui.listing.vertical

internal object ListingIdSelector : (EventListingListView.ListingItemProps) -> String {
    override fun invoke(listing: EventListingListView.ListingItemProps): String {
        return listing.listingId
    }
}
