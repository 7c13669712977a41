/*
 * Previews a mapped vertical listing row with the AIP pricing option and a zero deal quality
 * value, rendered unselected with fee amounts hidden.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import java.math.BigDecimal

@Preview
@Composable
private fun MappedVerticalListRowPreview5() {
    // BigDecimal.ZERO.toString() yields the string "0", which is passed as
    // dealQualityDisplayValue, so the field holds text rather than a number.
    val props = previewProps(LocalContext.current).copy(pricingOption = HybridVerticalListingListView.PricingOption.AIP, dealQualityDisplayValue = BigDecimal.ZERO.toString())
    MappedVerticalListRowComposables.MappedVerticalListItem(
        listingItemProps = props,
        sectionSelected = false,
        showFeeAmount = false,
        listingClicked = {},
    )
}
