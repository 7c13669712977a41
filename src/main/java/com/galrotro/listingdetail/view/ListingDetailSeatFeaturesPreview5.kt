/*
 * Previews the seat-features section with a shortened feature list and neither notice.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatFeaturesProps
import kotlinx.collections.immutable.toPersistentList

@Preview
@Composable
private fun ListingDetailSeatFeaturesPreview5() {
    ListingDetailSeatFeatureComposables.SeatFeaturesSection(
        props = ListingDetailSeatFeaturesProps.Displayed(
            seatFeatures = previewSeatFeatures.take(3).toPersistentList(),
            adaInfo = null,
            limitedViewInfo = null,
        ),
    )
}
