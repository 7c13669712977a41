/*
 * A private @Preview composable that renders a shared header lambda through the SgPreview wrapper.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

@Preview
@Composable
private fun SelectedMarkerHeaderNoImage() {
        // Uses lambda_9, while the WithViewFromSeat preview uses lambda_10 instead.
        SgPreview(content = ComposableSingletonsComposeVerticalListHeader.lambda_9)
}
