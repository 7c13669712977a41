/*
 * Composable that renders the Affirm offer text without its logo, from disabled promo props with
 * no minor or price and an empty terms handler.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.Composable
import com.galrotro.legacy.checkout.presentation.AffirmPromoProps

val ComposableSingletonsPreviewsKt2: @Composable () -> Unit = @Composable {
  AffirmOfferText(
    state =
      AffirmPromoProps(
        enabled = false,
        minor = null,
        price = null,
        onTermsClicked = ComposableSingletonsPreviewsKtLambda2_1_1,
      ),
    showLogo = false,
  )
}
