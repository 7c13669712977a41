/*
 * Jumps the list to its first item at once, without animation.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToFirstItem(listState: LazyListState) {
    listState.scrollToItem(index = 0)
}
