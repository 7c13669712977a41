package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.foundation.lazy.LazyListState
import arrow.core.extensions.list.foldable.exists
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Scrolls the pill row to the selected quantity when it is not visible and no scroll is in progress.
internal suspend fun QuantityPillRowScrollEffect(
    listState: LazyListState,
    coroutineScope: CoroutineScope,
    selectedQuantity: Long,
) {
    // Skipped during any scroll so an ongoing gesture or animation is not interrupted.
    if (!listState.isScrollInProgress &&
        !listState.layoutInfo.visibleItemsInfo.exists(QuantityPillRowVisibleItemPredicate(selectedQuantity))
    ) {
        // Launched rather than awaited, so this returns before the scroll finishes.
        coroutineScope.launch {
            QuantityPillRowScrollAction(listState, selectedQuantity)
        }
    }
}
