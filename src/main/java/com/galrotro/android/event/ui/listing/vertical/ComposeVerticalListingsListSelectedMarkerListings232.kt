/*
 * Binds one listing to a click listener, so each invocation passes that listing's listingId to the
 * listener.
 */
package com.galrotro.android.event.ui.listing.vertical

internal class ComposeVerticalListingsListSelectedMarkerListings232(
    private val listener: EventListingListView.OnListingClickedListener,
    private val listing: EventListingListView.ListingItemProps,
) : () -> Unit {
  override fun invoke() {
    listener.invoke(listing.listingId)
  }
}
