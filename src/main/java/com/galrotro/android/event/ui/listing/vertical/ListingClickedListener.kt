/*
 * Looks up a clicked listing id in the view's current listings and passes that listing's API
 * object to the view's listener.
 */
package com.galrotro.android.event.ui.listing.vertical

import com.galrotro.kotlin.extensions.isNotNullOrEmpty

internal class ListingClickedListener(
    private val view: EventListingListView
) : EventListingListView.OnListingClickedListener {

    override fun invoke(listingId: String) {
        val listings = view.listings

        if (listings.isNotNullOrEmpty()) {
            // If there are no listings or no id matches, the click is ignored. If ids repeat, only
            // the first match is reported.
            val listing = listings.firstOrNull { it.listingId == listingId }
            listing?.let { view.listener.onListingClicked(it.apiListing) }
        }
    }
}
