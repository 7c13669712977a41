package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Scrolls the list back to a saved position (index, offset) and returns once it has been restored
 * or a user drag cancels it.
 */
internal suspend fun CoroutineScope.scrollRestoreEffect(
    restoredScrollPosition: Pair<Int, Int>,
    listState: LazyListState,
) {
    val startIndex = restoredScrollPosition.first
    val startOffset = restoredScrollPosition.second

    // 0, 0 mean the user did not scroll so there is nothing to restore
    if (startIndex != 0 || startOffset != 0) {
        // Scroll back once the list holds the saved item; a user drag cancels the restore
        val scrollDelegate = launch {
            snapshotFlow { listState.layoutInfo.totalItemsCount }
                .filter { it > startIndex }
                .first {
                    // Runs inside the first() predicate, so the scroll happens exactly once and
                    // then the flow completes.
                    listState.scrollToItem(startIndex, startOffset)
                    true
                }
        }

        val cancelOnDrag = launch {
            listState.interactionSource.interactions.first { it is DragInteraction.Start }
            scrollDelegate.cancel()
        }

        // Waits until the restore either finishes or is cancelled by a drag; then the drag watcher
        // is no longer needed.
        scrollDelegate.join()
        cancelOnDrag.cancel()
    }
}
