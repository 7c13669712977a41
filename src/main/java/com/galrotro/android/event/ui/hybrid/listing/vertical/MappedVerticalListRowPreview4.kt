/*
 * Previews a mapped vertical listing row priced with the AIP pricing option and showFeeAmount set
 * to true, taking every other prop from previewProps, unselected and with clicks ignored.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun MappedVerticalListRowPreview4() {
    val props = previewProps(LocalContext.current).copy(
        pricingOption = HybridVerticalListingListView.PricingOption.AIP
    )
    MappedVerticalListRowComposables.MappedVerticalListItem(
        listingItemProps = props,
        sectionSelected = false,
        showFeeAmount = true,
        listingClicked = {},
    )
}
