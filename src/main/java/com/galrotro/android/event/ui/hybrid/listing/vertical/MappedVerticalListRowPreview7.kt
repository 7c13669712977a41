/*
 * Previews a mapped vertical listing row whose deal quality value and label both read No Deal
 * Score, colored plain blue, with no seat feature change.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun MappedVerticalListRowPreview7() {
    // Value, label and color are overridden together, so none of the deal quality fields from
    // previewProps show through in this case.
    val props = previewProps(LocalContext.current).copy(
        dealQualityDisplayValue = "No Deal Score",
        dealQualityDisplayLabel = "No Deal Score",
        dealQualityColor = Color.Blue,
    )
    MappedVerticalListRowComposables.MappedVerticalListItem(
        listingItemProps = props,
        sectionSelected = false,
        showFeeAmount = false,
        listingClicked = {},
    )
}
