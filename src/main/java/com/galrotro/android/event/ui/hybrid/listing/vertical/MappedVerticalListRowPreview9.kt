/*
 * Previews a mapped vertical listing row with unchanged previewProps and sectionSelected set to
 * true, with fee amounts hidden and clicks ignored.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun MappedVerticalListRowPreview9() {
    val props = previewProps(LocalContext.current)
    MappedVerticalListRowComposables.MappedVerticalListItem(
        listingItemProps = props,
        sectionSelected = true,
        showFeeAmount = false,
        listingClicked = {},
    )
}
