/*
 * Holds a composable that shows the header image carousel with three fixed sample image URLs and a
 * click handler that does nothing.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf

val ComposableSingletonsLegacyCheckoutHeaderCarouselKt1: @Composable () -> Unit = @Composable {
  // All three sample images set shouldBeInsetByStatusBar to false, so none is inset by the status
  // bar.
  LegacyCheckoutHeaderCarousel.ImageCarousel(
    carouselImages = persistentListOf(
      LegacyCheckoutHeaderCarousel.CarouselImage(url = "fakeImage1.png", shouldBeInsetByStatusBar = false),
      LegacyCheckoutHeaderCarousel.CarouselImage(url = "fakeImage2.png", shouldBeInsetByStatusBar = false),
      LegacyCheckoutHeaderCarousel.CarouselImage(url = "fakeImage3.png", shouldBeInsetByStatusBar = false),
    ),
    onImageClick = ComposableSingletonsLegacyCheckoutHeaderCarouselKtLambda1_1_1,
  )
}
