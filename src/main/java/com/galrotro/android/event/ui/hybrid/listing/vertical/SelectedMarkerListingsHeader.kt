package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable

import com.galrotro.android.event.ui.hybrid.listing.vertical.HybridVerticalListingListView.Props.Listings.SelectedMarkerListings

internal class SelectedMarkerListingsHeader(
    private val listings: SelectedMarkerListings,
) {

    /**
     * Reaches SelectedSectionHeader through ComposeVerticalListHeader's scope; the close action
     * goes to listings.onCloseSelectedMarkerListings.
     */
    @Composable
    operator fun invoke() = with(ComposeVerticalListHeader) {
        SelectedSectionHeader(
            title = listings.sectionName,
            iconUrl = listings.headerImage,
            onCloseClick = listings.onCloseSelectedMarkerListings,
        )
    }
}
