/*
 * Previews the seat-features section with no notices, because adaInfo and limitedViewInfo are both
 * null, so only the full previewSeatFeatures list is passed.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatFeaturesProps

@Preview
@Composable
private fun ListingDetailSeatFeaturesPreview4() {
    ListingDetailSeatFeatureComposables.SeatFeaturesSection(
        props = ListingDetailSeatFeaturesProps.Displayed(
            seatFeatures = previewSeatFeatures,
            adaInfo = null,
            limitedViewInfo = null,
        ),
    )
}
