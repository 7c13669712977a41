/*
 * Watches the lazy list's snapshot state and hands each new value to a load-more trigger, which
 * may call the latest load-more callback.
 */
package com.galrotro.mytickets.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun collectLoadMore(
  state: LazyListState,
  currentRows: MutableState<List<MyTicketsListComposables.Row>>,
  currentOnLoadMore: MutableState<() -> Unit>
) {
  snapshotFlow { assistedVisibleItems(state, currentRows, 1) }
    .distinctUntilChanged()
    .collect(LoadMoreTrigger(currentOnLoadMore))
}
