/*
 * Jumps a lazy list to its first item without animating.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToTop(listState: LazyListState) {
    listState.scrollToItem(0)
}
