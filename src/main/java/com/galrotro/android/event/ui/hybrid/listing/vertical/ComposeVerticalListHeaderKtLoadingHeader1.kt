/*
 * A private @Preview composable that shows a stored header lambda inside the SgPreview wrapper.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

@Preview
@Composable
private fun LoadingHeader() {
        // Passes the shared lambda_3 field, so no new lambda is built.
        SgPreview(content = ComposableSingletonsComposeVerticalListHeader.lambda_3)
}
