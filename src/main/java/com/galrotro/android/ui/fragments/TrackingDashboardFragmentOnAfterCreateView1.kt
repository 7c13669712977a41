package com.galrotro.android.ui.fragments

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Restore scroll position once the list has enough items to reach the restored index.
 */
internal suspend fun TrackingDashboardFragment.restoreScrollPosition(
    restoredScrollIndex: Int,
    restoredScrollOffset: Int
) {
    // Suspends until the list holds more items than restoredScrollIndex, so the target index
    // exists when scrolled to.
    snapshotFlow { listState.layoutInfo.totalItemsCount }
        .filter { itemsCount -> itemsCount > restoredScrollIndex }
        .first()

    listState.scrollToItem(restoredScrollIndex, restoredScrollOffset)
}
