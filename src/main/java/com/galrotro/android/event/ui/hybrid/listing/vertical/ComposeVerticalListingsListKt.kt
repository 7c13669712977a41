/*
 * Declares private, parameterless composable functions, each named for a state of the vertical
 * listings list. Each passes one stored lambda from
 * ComposableSingletonsComposeVerticalListingsList to SgPreview as its content. They share no state
 * and depend on no call order. Their bodies differ only in which numbered lambda they pass.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * The numbering here starts at lambda2, and each later function takes the next number in turn.
 */
@Composable
private fun AllListingsLoadingPreview() {
  SgPreview(content = ComposableSingletonsComposeVerticalListingsList.lambda2)
}

@Composable
private fun SelectedMarkerListingsLoadingPreview() {
  SgPreview(content = ComposableSingletonsComposeVerticalListingsList.lambda3)
}

@Composable
private fun ViewportHasNoListings() {
  SgPreview(content = ComposableSingletonsComposeVerticalListingsList.lambda4)
}

@Composable
private fun FiltersHasNoListings() {
  SgPreview(content = ComposableSingletonsComposeVerticalListingsList.lambda5)
}

@Composable
private fun RetriableFailure() {
  SgPreview(content = ComposableSingletonsComposeVerticalListingsList.lambda6)
}

@Composable
private fun EventHasNoListingsIsNotTracking() {
  SgPreview(content = ComposableSingletonsComposeVerticalListingsList.lambda7)
}

/**
 * This differs from the not-tracking variant only in passing lambda8 instead of lambda7.
 */
@Composable
private fun EventHasNoListingsIsTracking() {
  SgPreview(content = ComposableSingletonsComposeVerticalListingsList.lambda8)
}

@Composable
private fun EventHasNoListingsSgo() {
  SgPreview(content = ComposableSingletonsComposeVerticalListingsList.lambda9)
}

@Composable
private fun EventExpired() {
  SgPreview(content = ComposableSingletonsComposeVerticalListingsList.lambda10)
}

@Composable
private fun Promotion() {
  SgPreview(content = ComposableSingletonsComposeVerticalListingsList.lambda11)
}

/**
 * This is the same wrapper as Promotion but passes lambda12 instead of lambda11.
 */
@Composable
private fun PromotionNoImage() {
  SgPreview(content = ComposableSingletonsComposeVerticalListingsList.lambda12)
}

@Composable
private fun ReturnPolicy() {
  SgPreview(content = ComposableSingletonsComposeVerticalListingsList.lambda13)
}
