/*
 * Reports through a callback whether a lazy list is scrolled to its very top, calling it once at
 * first collection and then only when that true/false state flips.
 */
package com.galrotro.android.compose.extensions

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@Composable
fun LazyListState.onScrolledToStart(onScrolledToStartChanged: (Boolean) -> Unit) {
    // Keyed on the list state, so a new state restarts collection, but a callback passed on later
    // recompositions is not picked up.
    LaunchedEffect(this) {
        // Both index and offset must be zero; index 0 with offset 12 still counts as not at the
        // start.
        snapshotFlow { firstVisibleItemIndex to firstVisibleItemScrollOffset }
            .map { (firstItem, firstItemOffset) -> firstItem == 0 && firstItemOffset == 0 }
            .distinctUntilChanged()
            .collect { isScrolledToStart ->
                onScrolledToStartChanged(isScrolledToStart)
            }
    }
}
