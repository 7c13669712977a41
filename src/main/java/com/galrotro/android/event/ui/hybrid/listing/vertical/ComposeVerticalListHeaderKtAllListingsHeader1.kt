/*
 * A private @Preview composable that renders stored header content inside the SgPreview wrapper.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

@Preview
@Composable
private fun AllListingsHeader() {
        // Passes the shared lambda_5 field rather than building a new lambda.
        SgPreview(content = ComposableSingletonsComposeVerticalListHeader.lambda_5)
}
