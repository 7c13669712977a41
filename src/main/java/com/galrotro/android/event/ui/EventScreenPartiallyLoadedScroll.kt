package com.galrotro.android.event.ui

import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls the given list instantly to its very first item.
 */
internal suspend fun scrollListToTop(listState: LazyListState) {
    // Offset 0 lines up the top edge of the first item with the start of the viewport.
    listState.scrollToItem(0, 0)
}
