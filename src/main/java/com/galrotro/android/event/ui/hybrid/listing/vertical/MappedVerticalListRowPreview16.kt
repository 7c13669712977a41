/*
 * Previews a mapped vertical listing row whose only seat feature is one Accessible entry holding
 * three labels, the first of them long, to check how the row lays out several lengthy labels.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.event.ui.hybrid.listing.ListingListItemViewModel

@Preview
@Composable
private fun MappedVerticalListRowPreview16() {
    // All three labels sit inside one Accessible feature rather than three separate features; copy
    // keeps every other previewProps field.
    val props = previewProps(LocalContext.current).copy(
        seatFeatures = listOf(
            ListingListItemViewModel.SeatFeature.Accessible(
                labels = listOf(
                    "Really Long Accessible Seat",
                    "Aisle Transfer",
                    "Aisle Transfer Companion"
                )
            )
        )
    )
    MappedVerticalListRowComposables.MappedVerticalListItem(
        listingItemProps = props,
        sectionSelected = false,
        showFeeAmount = false,
        listingClicked = {},
    )
}
