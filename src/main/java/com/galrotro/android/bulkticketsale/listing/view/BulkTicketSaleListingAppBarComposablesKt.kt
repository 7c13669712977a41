/*
 * Defines a preview entry point that renders inside the SgPreview wrapper with a background.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

@Preview(showBackground = true)
@Composable
private fun PreviewAppBar() {
    SgPreview {
    }
}
