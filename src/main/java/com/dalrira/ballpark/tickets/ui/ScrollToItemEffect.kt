package com.dalrira.ballpark.tickets.ui

import androidx.compose.foundation.lazy.LazyListState

/**
 * Animates the list to the given item.
 */
internal suspend fun ScrollToItemEffect(listState: LazyListState, targetIndex: Int) {
    // Suspends until the scroll animation ends or the calling coroutine is cancelled.
    listState.animateScrollToItem(targetIndex)
}
