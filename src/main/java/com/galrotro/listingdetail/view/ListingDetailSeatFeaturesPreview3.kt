/*
 * Previews the seat-features section with only the limited-view notice, because adaInfo is null.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.api.listings.model.LimitedViewInfo
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatFeaturesProps

@Preview
@Composable
private fun ListingDetailSeatFeaturesPreview3() {
    // This is the second preview turned around: ADA is missing here, and the limited-view text
    // matches the first preview.
    ListingDetailSeatFeatureComposables.SeatFeaturesSection(
        props = ListingDetailSeatFeaturesProps.Displayed(
            seatFeatures = previewSeatFeatures,
            adaInfo = null,
            limitedViewInfo = LimitedViewInfo("Some of these seats have a limited view"),
        ),
    )
}
