/*
 * Runs the load-more collection only while the lifecycle is at least resumed, cancelling it when
 * the lifecycle drops below that state and starting it again on each return.
 */
package com.galrotro.mytickets.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private suspend fun collectLoadMoreWhileResumed(
  lifecycle: Lifecycle,
  state: LazyListState,
  currentRows: MutableState<List<MyTicketsListComposables.Row>>,
  currentOnLoadMore: MutableState<() -> Unit>
) {
  lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
    collectLoadMore(state, currentRows, currentOnLoadMore)
  }
}
