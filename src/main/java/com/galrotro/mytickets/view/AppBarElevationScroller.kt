package com.galrotro.mytickets.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

private class AppBarElevationScroller(
    private val listState: LazyListState,
    private val fragment: MyTicketsFragment,
    private val endAppBarElevation: Float,
) {

    suspend fun scroll() {
        // snapshotFlow only emits when this boolean changes, so the elevation is set once per
        // crossing of the threshold and not on every scrolled frame.
        snapshotFlow {
            // Index 0 with offset 10 still counts as the top (false); offset 11, or any later
            // first item, gives true.
            listState.firstVisibleItemIndex != 0 || listState.firstVisibleItemScrollOffset > 10
            // amount of scroll at which a change in app bar elevation occurs
        }.collect { shouldShowHasInventory ->
            if (shouldShowHasInventory) {
                // we've scrolled enough that we need an elevation on the App Bar
                fragment.withBinding {
                    appBarLayout.elevation = endAppBarElevation
                }
            } else {
                // we've scrolled to the top, so no more app bar elevation
                fragment.withBinding {
                    appBarLayout.elevation = 0f
                }
            }
        }
    }
}
