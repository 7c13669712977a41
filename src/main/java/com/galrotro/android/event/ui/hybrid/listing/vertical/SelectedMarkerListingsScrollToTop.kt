/*
 * Suspending call that jumps the held LazyListState to index 0 without animation, so it needs a
 * coroutine.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.foundation.lazy.LazyListState

internal class SelectedMarkerListingsScrollToTop(
    private val listState: LazyListState,
) {
    suspend operator fun invoke() = listState.scrollToItem(0)
}
