/*
 * Suspending action that jumps the lazy list straight to its first item without animating, so it
 * must be called from a coroutine.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.lazy.LazyListState

internal class ComposeVerticalListingsListSelectedMarkerListings11(
    private val listState: LazyListState,
) {
  suspend operator fun invoke() {
    listState.scrollToItem(0)
  }
}
