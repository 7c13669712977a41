/*
 * A private @Preview composable that hands one stored header lambda to SgPreview for display.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

@Preview
@Composable
private fun AllListingsHeaderSge() {
        // Uses lambda_6, so it renders different content from the other header previews.
        SgPreview(content = ComposableSingletonsComposeVerticalListHeader.lambda_6)
}
