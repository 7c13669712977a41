package com.galrotro.android.browse.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

// Scrolls the feed back to the top when it is shown again after the first time.
private suspend fun scrollFeedOnFirstShow(
    isShowingFeed: Boolean,
    feedListState: LazyListState,
    hasShownFeed: MutableState<Boolean>
) {
    if (!isShowingFeed) return

    // On the first show the list keeps its position; only later shows reset it to item 0.
    if (hasShownFeed.value) {
        feedListState.scrollToItem(0)
    }
    // This is set after the check, so the first call never scrolls.
    hasShownFeed.value = true
}
