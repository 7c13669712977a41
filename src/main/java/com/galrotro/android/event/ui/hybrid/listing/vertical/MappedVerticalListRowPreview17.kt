/*
 * Previews a mapped vertical listing row carrying three seat features of different kinds: an
 * Accessible entry with one label, ObstructedView, and a FromServer perk given as plain text.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.event.ui.hybrid.listing.ListingListItemViewModel

@Preview
@Composable
private fun MappedVerticalListRowPreview17() {
    // The list order here is the order handed to the row, and copy leaves all other previewProps
    // fields unchanged.
    val props = previewProps(LocalContext.current).copy(
        seatFeatures = listOf(
            ListingListItemViewModel.SeatFeature.Accessible(listOf("Accessible Seat")),
            ListingListItemViewModel.SeatFeature.ObstructedView,
            ListingListItemViewModel.SeatFeature.FromServer("Perk name 2")
        )
    )
    MappedVerticalListRowComposables.MappedVerticalListItem(
        listingItemProps = props,
        sectionSelected = false,
        showFeeAmount = false,
        listingClicked = {},
    )
}
