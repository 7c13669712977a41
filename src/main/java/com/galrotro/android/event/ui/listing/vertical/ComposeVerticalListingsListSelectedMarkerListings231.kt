/*
 * Click callback bound to one listing. Invoking it reports that listing's listingId to the stored
 * click listener.
 */
package com.galrotro.android.event.ui.listing.vertical

internal class ComposeVerticalListingsListSelectedMarkerListings231(
    private val listener: EventListingListView.OnListingClickedListener,
    private val listing: EventListingListView.ListingItemProps,
) : () -> Unit {
  override fun invoke() {
    listener.invoke(listing.listingId)
  }
}
