/*
 * Jumps a lazy list back to its first item without animation; invoke suspends, so it must run
 * inside a coroutine.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.lazy.LazyListState

internal class ScrollToTopWhenListingsChangeEffect(
    private val listState: LazyListState
) {

    suspend operator fun invoke() {
        listState.scrollToItem(index = 0, scrollOffset = 0)
    }
}
