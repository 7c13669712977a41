/*
 * Defines IDE previews for the purchase-option composables. Each preview wraps a prebuilt lambda
 * object in SgPreview and binds a shared sample LegacyMarket value.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.domain.common.model.listings.market.LegacyMarket

/**
 * A top-level sample market built from positional constructor arguments. The only readable text
 * among them is the display string.
 */
val mockLegacyMarket = LegacyMarket(null, null, "Example Market!", "", 0L, null, null, null)

@Composable
private fun PreviewAffirmMessaging() {
    val mockLegacyMarket = mockLegacyMarket
    SgPreview(PreviewsLambda2)
}

@Composable
private fun PreviewAffirmPaymentOptionView() {
    val mockLegacyMarket = mockLegacyMarket
    SgPreview(PreviewsLambda3)
}

@Composable
private fun PreviewGPayButton() {
    val mockLegacyMarket = mockLegacyMarket
    SgPreview(PreviewsLambda1)
}

@Composable
private fun PreviewPurchaseOptionsCanPayWithCard() {
    val mockLegacyMarket = mockLegacyMarket
    SgPreview(PreviewsLambda4)
}
