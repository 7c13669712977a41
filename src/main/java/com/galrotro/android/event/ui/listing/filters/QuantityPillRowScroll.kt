/*
 * Scrolls the row two items before the selected quantity: 5 goes to index 3, and quantities up to
 * 2 go to 0.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.foundation.lazy.LazyListState

import kotlin.math.max

internal suspend fun LazyListState.scrollToSelectedQuantity(selectedQuantity: Long) {
    scrollToItem(
        index = max(selectedQuantity.toInt() - 2, 0)
    )
}
