/*
 * A private Compose preview whose SgPreview wrapper is given an empty content block.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.galrotro.android.design.compose.preview.SgPreview

@Preview
@Composable
private fun PreviewBuyerGuarantee() {
  SgPreview {
  }
}
