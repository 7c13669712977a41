/*
 * Click handler with an empty body, passed as the carousel's onImageClick.
 */
package com.galrotro.legacy.checkout.view.compose

val ComposableSingletonsLegacyCheckoutHeaderCarouselKtLambda1_1_1: () -> Unit = {
}
