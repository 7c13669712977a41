/*
 * Records into a caller-owned set each item key the lazy list state reports, for as long as the
 * collecting coroutine runs.
 */
package com.galrotro.mytickets.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy

private suspend fun collectShownCards(
  state: LazyListState,
  currentRows: MutableState<List<MyTicketsListComposables.Row>>,
  shownKeys: MutableSet<Any>
) {
  snapshotFlow { assistedVisibleItems(state, currentRows, 0) }
    .distinctUntilChangedBy { it?.key }
    .collect { itemInfo ->
      (itemInfo?.key as? Any)?.let(shownKeys::add)
    }
}
