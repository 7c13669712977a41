package com.galrotro.mytickets.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Records [firstRowKey] in [previousFirstRowKey] and, after waiting one frame, animates the list
 * to the top when a first row key had been seen before, the new key is non-null, the user hasn't
 * scrolled yet and the first visible item index (read before the frame) is within `0..3`.
 */
internal class ScrollToTopWhenNewRowsArrive(
    /** The first row's key, or `null` if there is none. */
    private val firstRowKey: String?,
    private val state: LazyListState,
    /** The first row key seen on the previous run. */
    private val previousFirstRowKey: MutableState<String?>,
    private val hasUserScrolled: MutableState<Boolean>,
) {
    @OptIn(ExperimentalComposeApi::class)
    suspend fun run() {
        val currentFirstRowKey = firstRowKey
        val hadPreviousKey = previousFirstRowKey.value != null
        // The key is stored before any early return, so a run after a null key only records it and
        // never scrolls.
        previousFirstRowKey.value = currentFirstRowKey

        // The index is captured before waiting for the next frame.
        val currentIndex = state.firstVisibleItemIndex
        // Waits one frame. The scroll check still uses the index read before the wait.
        coroutineContext.monotonicFrameClock.withFrameNanos {}

        if (!hadPreviousKey) return
        if (currentFirstRowKey == null) return
        if (hasUserScrolled.value) return

        // Scrolls only when index 3 or less is first visible, so a list scrolled further down
        // stays put.
        if (currentIndex in 0..3) state.animateScrollToItem(index = 0)
    }
}
