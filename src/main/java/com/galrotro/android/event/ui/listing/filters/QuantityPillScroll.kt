package com.galrotro.android.event.ui.listing.filters

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The quantity doubles as the list index; an item only partly on screen counts as visible and is
 * not scrolled to.
 */
suspend fun quantityPillScroll(listState: LazyListState, coroutineScope: CoroutineScope, selectedQuantity: Long) {
    // Do not interrupt a scroll that is already in progress
    if (listState.isScrollInProgress) {
        return
    }

    val visible = listState.layoutInfo.visibleItemsInfo.any {
        it.index == selectedQuantity.toInt()
    }

    if (!visible) { // check if this item is already scrolled into view
        coroutineScope.launch {
            listState.animateScrollToItem(selectedQuantity.toInt())
        }
    }
}
