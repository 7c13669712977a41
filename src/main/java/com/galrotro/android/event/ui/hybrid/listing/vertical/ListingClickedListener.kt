/*
 * Maps a clicked listing id back to its item in the view's listings and passes that item's API
 * listing to the view's listener. An id with no matching item is ignored.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import com.galrotro.android.event.ui.hybrid.listing.ListingListItemViewModel
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

internal class ListingClickedListener(private val view: HybridVerticalListingListView) : HybridVerticalListingListView.OnListingClickedListener {
    override fun invoke(listingId: String) {
        val listings = view.listings
        if (!listings.isNotNullOrEmpty()) {
            return
        }

        // If ids repeat, the first match wins.
        val listingListItem: ListingListItemViewModel? = listings?.firstOrNull { listing ->
            listing.listingId == listingId
        }
        if (listingListItem != null) {
            view.listener.onListingClicked(listingListItem.apiListing)
        }
    }
}
