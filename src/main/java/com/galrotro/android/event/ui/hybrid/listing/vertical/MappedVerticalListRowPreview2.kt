/*
 * Previews a mapped vertical listing row with four seat features in a fixed order, starting with
 * VerifiedResale and ending with a FromServer perk, rendered unselected with fee amounts hidden.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.event.ui.hybrid.listing.ListingListItemViewModel

@Preview
@Composable
private fun MappedVerticalListRowPreview2() {
    // FromServer carries its name as text and Accessible takes a label list, while VerifiedResale
    // and ObstructedView are used as values with no arguments.
    val props = previewProps(LocalContext.current).copy(
        seatFeatures = listOf(
            ListingListItemViewModel.SeatFeature.VerifiedResale,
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
