/*
 * Empty click handler handed to the sample Google Pay button.
 */
package com.galrotro.legacy.checkout.view.compose

val ComposableSingletonsPreviewsKtLambda1_1_1: () -> Unit = {
}
