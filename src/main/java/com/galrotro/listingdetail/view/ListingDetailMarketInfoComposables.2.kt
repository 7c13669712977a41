package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Each preview passes an empty block to SgPreview, so no listing content is drawn.
 */
@Composable
fun PreviewMarketInfoViewPrimary() {
  SgPreview {}
}

@Composable
fun PreviewMarketInfoViewPrimaryNoPromoCode() {
  SgPreview {}
}

@Composable
fun PreviewMarketInfoViewSecondary() {
  SgPreview {}
}

@Composable
fun PreviewMarketInfoViewSecondaryNoPromoCode() {
  SgPreview {}
}
