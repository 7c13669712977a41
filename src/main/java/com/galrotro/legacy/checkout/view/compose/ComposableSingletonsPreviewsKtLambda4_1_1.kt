/*
 * Affirm button callback that takes the CheckoutButtonView and ignores it.
 */
package com.galrotro.legacy.checkout.view.compose

import com.galrotro.legacy.checkout.view.CheckoutButtonView

val ComposableSingletonsPreviewsKtLambda4_1_1: (CheckoutButtonView) -> Unit = {
}
