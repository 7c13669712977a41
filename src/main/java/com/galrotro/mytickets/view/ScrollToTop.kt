/*
 * Animates the wrapped list back to its first item at zero offset.
 */
package com.galrotro.mytickets.view

import androidx.compose.foundation.lazy.LazyListState

private class ScrollToTop(
    private val listState: LazyListState
) {
    suspend fun scrollToTop() {
        listState.animateScrollToItem(0, 0)
    }
}
