/*
 * Composable header for the selected-marker listings that passes the section name and header image
 * from props straight to SelectedSectionHeader.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable

import com.galrotro.android.event.ui.hybrid.listing.vertical.HybridVerticalListingListView.Props.Listings.SelectedMarkerListings

/**
 * Reaches SelectedSectionHeader through ComposeVerticalListHeader's scope; the close action
 * goes to props.onCloseSelectedMarkerListings.
 */
@Composable
internal fun SelectedMarkerListingsHeader(
    props: SelectedMarkerListings,
) = with(ComposeVerticalListHeader) {
        // With an expression body, this call's result is what the function returns.
        SelectedSectionHeader(
            sectionName = props.sectionName,
            headerImage = props.headerImage,
            onCloseSelectedMarkerListings = props.onCloseSelectedMarkerListings,
        )
    }
