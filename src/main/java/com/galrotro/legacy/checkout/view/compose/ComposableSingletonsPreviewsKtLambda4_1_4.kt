/*
 * Empty Google Pay future-payment verification handler for the sample props.
 */
package com.galrotro.legacy.checkout.view.compose

val ComposableSingletonsPreviewsKtLambda4_1_4: () -> Unit = {
}
