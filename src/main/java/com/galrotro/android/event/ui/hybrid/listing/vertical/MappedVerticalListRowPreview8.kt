/*
 * Previews a mapped vertical listing row with No Deal Score as both deal quality value and label,
 * a blue deal quality color, and a single VerifiedResale seat feature.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.event.ui.hybrid.listing.ListingListItemViewModel

@Preview
@Composable
private fun MappedVerticalListRowPreview8() {
    // VerifiedResale is used as a value with no arguments, and the list replaces whatever seat
    // features previewProps supplied; all other fields keep their previewProps values.
    val props = previewProps(LocalContext.current).copy(
        dealQualityDisplayValue = "No Deal Score",
        dealQualityDisplayLabel = "No Deal Score",
        dealQualityColor = Color.Blue,
        seatFeatures = listOf(ListingListItemViewModel.SeatFeature.VerifiedResale)
    )
    MappedVerticalListRowComposables.MappedVerticalListItem(
        listingItemProps = props,
        sectionSelected = false,
        showFeeAmount = false,
        listingClicked = {},
    )
}
