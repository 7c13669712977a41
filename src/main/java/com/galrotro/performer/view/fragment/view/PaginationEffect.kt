/*
 * Suspends while it watches the scroll position and calls loadMore each time the end-of-content
 * condition turns true; with no loadMore it returns at once.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

internal suspend fun paginationEffect(
    loadMore: (()->Unit)?,
    scrollState: ScrollState,
    paginationThresholdPx: Float,
){
    if (loadMore == null) {
        return
    }
    // distinctUntilChanged plus the filter pass only a change to true, so staying at the end does
    // not repeat the load.
    snapshotFlow(ReachedEndPredicate(
        state =
          scrollState,
        threshold =
          paginationThresholdPx)).distinctUntilChanged().filter { it }
        .collect(PaginateOnEmit(loadMore))
}
