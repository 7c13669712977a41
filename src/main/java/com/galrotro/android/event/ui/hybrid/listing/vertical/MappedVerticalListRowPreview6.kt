/*
 * Previews a mapped vertical listing row with the AIP pricing option, a zero deal quality value
 * and showFeeAmount set to true, rendered unselected.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import java.math.BigDecimal

@Preview
@Composable
private fun MappedVerticalListRowPreview6() {
    // BigDecimal.ZERO.toString() gives the string "0", so dealQualityDisplayValue holds the text 0
    // while every other field keeps its previewProps value.
    val props = previewProps(LocalContext.current).copy(pricingOption = HybridVerticalListingListView.PricingOption.AIP, dealQualityDisplayValue = BigDecimal.ZERO.toString())
    MappedVerticalListRowComposables.MappedVerticalListItem(
        listingItemProps = props,
        sectionSelected = false,
        showFeeAmount = true,
        listingClicked = {},
    )
}
