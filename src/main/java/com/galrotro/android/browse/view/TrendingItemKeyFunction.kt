/*
 * Adapts an (index, item) key function to the (Int) -> Any shape that a lazy list expects, by
 * looking up the item at that index.
 */
package com.galrotro.android.browse.view

import com.galrotro.android.browse.presentation.list.BrowseListTrendingItem

import kotlinx.collections.immutable.ImmutableList

class TrendingItemKeyFunction(
    private val key: (index: Int, item: Any) -> Any,
    private val items: ImmutableList<BrowseListTrendingItem>,
) : (Int) -> Any {
    override fun invoke(index: Int) =
        key(index, items[index])
}
