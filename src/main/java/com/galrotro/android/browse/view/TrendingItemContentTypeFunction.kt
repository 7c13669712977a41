package com.galrotro.android.browse.view

import com.galrotro.android.browse.presentation.list.BrowseListTrendingItem

import kotlinx.collections.immutable.ImmutableList

class TrendingItemContentTypeFunction(
    private val contentType: String,
    private val items: ImmutableList<BrowseListTrendingItem>,
) : (Int) -> Any {
    /**
     * An out-of-range index throws here, just as the key lookup would.
     */
    override fun invoke(index: Int): Any {
        // The item is resolved as in itemsIndexed, but every item shares one content type
        items[index]
        return contentType
    }
}
