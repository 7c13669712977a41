/*
 * Previews a mapped vertical listing row priced with the AIP pricing option, taking every other
 * prop from previewProps, rendered unselected, with fee amounts hidden and clicks ignored.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun MappedVerticalListRowPreview3() {
    val props = previewProps(LocalContext.current).copy(
        pricingOption = HybridVerticalListingListView.PricingOption.AIP
    )
    MappedVerticalListRowComposables.MappedVerticalListItem(
        listingItemProps = props,
        sectionSelected = false,
        showFeeAmount = false,
        listingClicked = {},
    )
}
