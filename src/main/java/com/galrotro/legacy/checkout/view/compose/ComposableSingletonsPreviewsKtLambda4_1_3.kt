/*
 * Empty Masterpass purchase handler for the sample purchase options props.
 */
package com.galrotro.legacy.checkout.view.compose

val ComposableSingletonsPreviewsKtLambda4_1_3: () -> Unit = {
}
