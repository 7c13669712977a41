/*
 * A private @Preview composable that renders one reused header lambda through the SgPreview
 * wrapper.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

@Preview
@Composable
private fun AllListingsHeaderSgePrimaryOnly() {
        // Passes lambda_7, not lambda_8, which the PrimaryAndResale preview uses instead.
        SgPreview(content = ComposableSingletonsComposeVerticalListHeader.lambda_7)
}
