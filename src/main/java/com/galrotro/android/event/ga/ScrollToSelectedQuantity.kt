/*
 * Animates a LazyListState to the item at the selected quantity's index.
 */
package com.galrotro.android.event.ga

import androidx.compose.foundation.lazy.LazyListState

// Scrolls so that the selected quantity sits in the middle of the viewport.
internal suspend fun scrollToSelectedQuantity(
    selectedQuantity: Int,
    normalItems: Array<String>,
    listState: LazyListState
) {
    // Out-of-range indices do nothing; normalItems only supplies the upper bound.
    if (selectedQuantity >= 0 && selectedQuantity < normalItems.size) {
        val layoutInfo = listState.layoutInfo
        val viewportHeight = layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset
        val itemHeight = layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 0
        // A viewport of 1000 and a first item of 100 give -(900)/2 = -450, which sets the item 450
        // px below the top; with no visible item, the offset is half the viewport.
        val offset = -(viewportHeight - itemHeight) / 2
        listState.animateScrollToItem(selectedQuantity, offset)
    }
}
