/*
 * Composable showing the Affirm checkout call-to-action button, enabled and visible, with a click
 * handler that does nothing.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.Composable

val ComposableSingletonsPreviewsKt3: @Composable () -> Unit = @Composable {
  AffirmCheckoutCtaButton(
    isEnabled = true,
    isVisible = true,
    onClick = ComposableSingletonsPreviewsKtLambda3_1_1,
  )
}
