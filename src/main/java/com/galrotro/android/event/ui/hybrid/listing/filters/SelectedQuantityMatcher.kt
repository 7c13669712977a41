/*
 * Predicate that reports whether a lazy-list item sits at the selected quantity's index, after
 * converting selectedQuantity to Int.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.foundation.lazy.LazyListItemInfo

internal class SelectedQuantityMatcher(
    private val selectedQuantity: Long,
) : (LazyListItemInfo) -> Boolean {
    override fun invoke(itemsInfo: LazyListItemInfo): Boolean {
        return itemsInfo.index == selectedQuantity.toInt()
    }
}
