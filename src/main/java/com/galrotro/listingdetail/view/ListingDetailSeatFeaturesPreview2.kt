/*
 * Previews the seat-features section with the accessibility notice shown and no limited-view
 * notice, because limitedViewInfo is null.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.api.listings.model.AdaInfo
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatFeaturesProps

@Preview
@Composable
private fun ListingDetailSeatFeaturesPreview2() {
    // The seat list and the ADA text match the first preview, so the missing limited-view notice
    // is the only difference.
    ListingDetailSeatFeatureComposables.SeatFeaturesSection(
        props = ListingDetailSeatFeaturesProps.Displayed(
            seatFeatures = previewSeatFeatures,
            adaInfo = AdaInfo(emptyList(), "One or more of these seats are accessible seats"),
            limitedViewInfo = null,
        ),
    )
}
