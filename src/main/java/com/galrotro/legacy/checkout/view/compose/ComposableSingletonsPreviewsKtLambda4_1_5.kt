/*
 * Empty add-to-cart handler used by the sample purchase options props.
 */
package com.galrotro.legacy.checkout.view.compose

val ComposableSingletonsPreviewsKtLambda4_1_5: () -> Unit = {
}
