/*
 * Makes a single check per call and never suspends, so it acts only if a scroll is under way at
 * the moment it runs.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState

import com.galrotro.listingdetail.presentation.props.ListingDetailProps

/**
 * Reports the first scroll of the listing detail once.
 */
internal suspend fun trackFirstScroll(
  scrollState: ScrollState,
  props: ListingDetailProps,
  hasTrackedFirstScroll: MutableState<Boolean>,
) {
  when (scrollState.isScrollInProgress) {
      false -> {}
      else -> {
  // The flag makes the callback fire once; props are cast to Initialized here, so they must be in
  // that state.
  when (!hasTrackedFirstScroll.value) {
      false -> {}
      else -> {
    (props as ListingDetailProps.Initialized).onFirstScroll.invoke()
          hasTrackedFirstScroll.value = true
      }
  }
      }
  }
}
