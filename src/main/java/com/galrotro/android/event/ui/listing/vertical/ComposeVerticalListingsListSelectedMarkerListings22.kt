/*
 * Stateless object mapping a listing item to its listingId, so one shared instance serves every
 * call.
 */
package com.galrotro.android.event.ui.listing.vertical

internal object ComposeVerticalListingsListSelectedMarkerListings22 : (EventListingListView.ListingItemProps) -> String {
  override fun invoke(listing: EventListingListView.ListingItemProps): String {
    return listing.listingId
  }
}
