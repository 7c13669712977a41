package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.foundation.lazy.LazyListState

import kotlin.math.max

internal suspend fun scrollToSelectedQuantity(listState: LazyListState, selectedQuantity: Long) {
    // Leave up to two pills visible before the selected one
    val index = max(selectedQuantity.toInt() - 2, 0)
    // For example, quantity 5 scrolls to index 3, and quantities 0 to 2 scroll to index 0.
    listState.scrollToItem(index)
}
