package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Private preview that renders LegacyCheckoutHeaderCarouselLambda1 inside SgPreview.
 */
@Composable
private fun PreviewImageCarousel() {
    SgPreview(LegacyCheckoutHeaderCarouselLambda1)
}
