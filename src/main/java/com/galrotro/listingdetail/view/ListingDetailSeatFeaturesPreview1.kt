/*
 * Previews the seat-features section with both notices shown: an AdaInfo holding an empty list and
 * an accessibility message, and a LimitedViewInfo message, next to the shared previewSeatFeatures
 * list.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.api.listings.model.AdaInfo
import com.galrotro.android.api.listings.model.LimitedViewInfo
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatFeaturesProps

@Preview
@Composable
private fun ListingDetailSeatFeaturesPreview1() {
    // All five seat-features previews pass this same previewSeatFeatures list.
    ListingDetailSeatFeatureComposables.SeatFeaturesSection(
        props = ListingDetailSeatFeaturesProps.Displayed(
            seatFeatures = previewSeatFeatures,
            adaInfo = AdaInfo(emptyList(), "One or more of these seats are accessible seats"),
            limitedViewInfo = LimitedViewInfo("Some of these seats have a limited view"),
        ),
    )
}
