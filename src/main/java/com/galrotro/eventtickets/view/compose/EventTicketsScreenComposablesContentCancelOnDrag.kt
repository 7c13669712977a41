/*
 * Waits for the first drag to start on the list's interaction source, then cancels the given
 * restore job.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first

private class EventTicketsScreenComposablesContentCancelOnDrag(
  private val listState: LazyListState,
  private val restore: Job
) {
  suspend operator fun invoke() {
    // first suspends until a drag start arrives; if this coroutine is cancelled before then,
    // restore is not cancelled here.
    listState.interactionSource.interactions.first { it is DragInteraction.Start }
    restore.cancel()
  }
}
