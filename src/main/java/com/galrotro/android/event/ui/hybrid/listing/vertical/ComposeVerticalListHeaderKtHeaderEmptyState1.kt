/*
 * A private @Preview composable whose content comes from a single stored lambda shown via
 * SgPreview.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

@Preview
@Composable
private fun HeaderEmptyState() {
        // Passes lambda_4, the lowest-numbered header lambda any of these previews use.
        SgPreview(content = ComposableSingletonsComposeVerticalListHeader.lambda_4)
}
