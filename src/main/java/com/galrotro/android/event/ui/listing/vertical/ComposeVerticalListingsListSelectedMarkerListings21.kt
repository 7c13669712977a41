/*
 * Renders the selected-section header from the selected-marker props. It passes the section name,
 * the header image and the callback that closes the selected marker listings.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composable

internal class ComposeVerticalListingsListSelectedMarkerListings21(
    private val props: EventListingListView.Props.Listings.SelectedMarkerListings,
) {
  @Composable
  operator fun invoke() {
    ComposeVerticalListHeader.SelectedSectionHeader(
        props.sectionName,
        props.headerImage,
        props.onCloseSelectedMarkerListings,
    )
  }
}
