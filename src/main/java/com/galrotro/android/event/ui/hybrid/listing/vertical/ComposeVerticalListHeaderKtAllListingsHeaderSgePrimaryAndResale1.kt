/*
 * A private @Preview composable for tooling that wraps a stored header lambda in SgPreview.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

@Preview
@Composable
private fun AllListingsHeaderSgePrimaryAndResale() {
        // Passes lambda_8, not lambda_7, which the PrimaryOnly preview uses instead.
        SgPreview(content = ComposableSingletonsComposeVerticalListHeader.lambda_8)
}
