/*
 * Scrolls the list straight to the target item and pixel offset, then reports whether the list can
 * still scroll forward from there.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.lazy.LazyListState

private class EventTicketsScreenComposablesContentRestoreScroll(
  private val listState: LazyListState,
  private val targetIndex: Int,
  private val targetOffset: Int,
) {
  suspend operator fun invoke(): Boolean {
    listState.scrollToItem(targetIndex, targetOffset)
    // False means the target left the list at the end of its content.
    return listState.canScrollForward
  }
}
