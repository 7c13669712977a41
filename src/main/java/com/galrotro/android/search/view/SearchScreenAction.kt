package com.galrotro.android.search.view

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Scrolls the results list back to the top.
class SearchScreenAction(
    private val scope: CoroutineScope,
    private val lazyListState: LazyListState,
) : () -> Unit {
    override fun invoke() {
        // animateScrollToItem suspends, so each call starts a new coroutine in scope.
        scope.launch { lazyListState.animateScrollToItem(0) }
    }
}
