package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatInfoProps

@Preview
@Composable
private fun ListingDetailSeatInfoPreview() {
    // Displayed needs only seatInfo. This sample uses two sentences of free text.
    ListingDetailSeatInfoComposables.SeatInfoLineItem(
        props = ListingDetailSeatInfoProps.Displayed(
            seatInfo = "These are VIP seats. Access to Qatar Airways Club is included with these seats.",
        ),
    )
}
