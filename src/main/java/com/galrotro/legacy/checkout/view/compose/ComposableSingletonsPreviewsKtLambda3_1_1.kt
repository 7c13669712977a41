/*
 * Empty click handler given to the sample Affirm checkout button.
 */
package com.galrotro.legacy.checkout.view.compose

val ComposableSingletonsPreviewsKtLambda3_1_1: () -> Unit = {
}
