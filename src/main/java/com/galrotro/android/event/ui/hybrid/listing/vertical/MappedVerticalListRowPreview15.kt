/*
 * Shows one mapped vertical listing row in the preview pane, with a single Accessible seat feature
 * carrying one label, the row unselected and fee amounts hidden.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.event.ui.hybrid.listing.ListingListItemViewModel

@Preview
@Composable
private fun MappedVerticalListRowPreview15() {
    val props =
        previewProps(LocalContext.current).copy(seatFeatures = listOf(ListingListItemViewModel.SeatFeature.Accessible(listOf("Accessible Seat"))))
    // listingClicked is a no-op lambda, so tapping the preview does nothing.
    MappedVerticalListRowComposables.MappedVerticalListItem(
        listingItemProps = props,
        sectionSelected = false,
        showFeeAmount = false,
        listingClicked = {},
    )
}
