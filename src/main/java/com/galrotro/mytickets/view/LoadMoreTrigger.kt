package com.galrotro.mytickets.view

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class LoadMoreTrigger(
  private val currentOnLoadMore: MutableState<() -> Unit>
) : FlowCollector<Triple<Int, Int, Int>> {
  override suspend fun emit(value: Triple<Int, Int, Int>) {
    // The third component of the triple is ignored.
    val (firstVisibleItemIndex, totalItemsCount) = value
    // Request more once the tracked index reaches the last few rows.
    if (firstVisibleItemIndex >= 0 && firstVisibleItemIndex > totalItemsCount - 3) {
      // With 10 items this fires at index 8 or 9; a negative index never fires.
      currentOnLoadMore.value()
    }
  }
}
