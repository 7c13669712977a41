/*
 * Callback bound to one listing. When invoked, it hands the whole listing item, not just its id,
 * to the fee-itemization handler.
 */
package com.galrotro.android.event.ui.listing.vertical

internal class ComposeVerticalListingsListSelectedMarkerListings23OnShowFeeItemization11(
    private val onShowFeeItemizationClicked: (EventListingListView.ListingItemProps) -> Unit,
    private val listing: EventListingListView.ListingItemProps,
) : () -> Unit {
  override fun invoke() {
    onShowFeeItemizationClicked(listing)
  }
}
