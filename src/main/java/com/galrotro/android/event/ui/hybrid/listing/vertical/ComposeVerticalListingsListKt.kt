package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Like every function in this file, this is private and takes no arguments, so nothing outside the
 * file can call it; it only wraps one fixed content lambda in SgPreview.
 */
@Composable
private fun AllListingsLoadingPreview() {
  // The lambda field decides what is rendered and the function name only labels it, so both must
  // change together.
  SgPreview(`ComposableSingletons$ComposeVerticalListingsListKt`.lambda_2)
}

@Composable
private fun SelectedMarkerListingsLoadingPreview() {
  SgPreview(`ComposableSingletons$ComposeVerticalListingsListKt`.lambda_3)
}

@Composable
private fun ViewportHasNoListings() {
  SgPreview(`ComposableSingletons$ComposeVerticalListingsListKt`.lambda_4)
}

@Composable
private fun FiltersHasNoListings() {
  SgPreview(`ComposableSingletons$ComposeVerticalListingsListKt`.lambda_5)
}

@Composable
private fun RetriableFailure() {
  SgPreview(`ComposableSingletons$ComposeVerticalListingsListKt`.lambda_6)
}

@Composable
private fun EventHasNoListingsIsNotTracking() {
  SgPreview(`ComposableSingletons$ComposeVerticalListingsListKt`.lambda_7)
}

@Composable
private fun EventHasNoListingsIsTracking() {
  SgPreview(`ComposableSingletons$ComposeVerticalListingsListKt`.lambda_8)
}

@Composable
private fun EventHasNoListingsSgo() {
  SgPreview(`ComposableSingletons$ComposeVerticalListingsListKt`.lambda_9)
}

@Composable
private fun EventExpired() {
  SgPreview(`ComposableSingletons$ComposeVerticalListingsListKt`.lambda_10)
}

@Composable
private fun Promotion() {
  SgPreview(`ComposableSingletons$ComposeVerticalListingsListKt`.lambda_11)
}

@Composable
private fun PromotionNoImage() {
  SgPreview(`ComposableSingletons$ComposeVerticalListingsListKt`.lambda_12)
}

@Composable
private fun ReturnPolicy() {
  SgPreview(`ComposableSingletons$ComposeVerticalListingsListKt`.lambda_13)
}
