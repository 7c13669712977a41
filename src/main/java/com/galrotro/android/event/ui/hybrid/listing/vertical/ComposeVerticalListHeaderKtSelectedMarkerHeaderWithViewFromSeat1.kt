/*
 * A private @Preview composable that wraps one stored header lambda in SgPreview for tooling
 * display.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

@Preview
@Composable
private fun SelectedMarkerHeaderWithViewFromSeat() {
        // Passes lambda_10, the highest-numbered header lambda any of these previews use.
        SgPreview(content = ComposableSingletonsComposeVerticalListHeader.lambda_10)
}
