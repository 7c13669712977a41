/*
 * Composable that renders the Google Pay button in its Shown state with both flags true and an
 * empty click handler.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.Composable
import com.galrotro.legacy.checkout.presentation.PurchaseOptionProps

val ComposableSingletonsPreviewsKt1: @Composable () -> Unit = @Composable {
  GPayButton(
    state = PurchaseOptionProps.ButtonState.Shown(true, true),
    onClick = ComposableSingletonsPreviewsKtLambda1_1_1,
  )
}
