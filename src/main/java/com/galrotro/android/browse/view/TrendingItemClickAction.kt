/*
 * Click callback for one trending row that passes the item and its viewport to the listener. It
 * implements () -> Unit so it can serve as a row's onClick, and it measures the viewport from the
 * list state at click time, not when it is created.
 */
package com.galrotro.android.browse.view

import androidx.compose.foundation.lazy.LazyListState

import com.galrotro.android.browse.presentation.ItemViewport
import com.galrotro.android.browse.presentation.list.BrowseListTrendingItem

internal class TrendingItemClickAction(
    private val onTrendingItemClicked: (BrowseListTrendingItem, ItemViewport) -> Unit,
    private val item: BrowseListTrendingItem,
    private val listState: LazyListState,
    private val itemKey: String,
    private val contentType: String,
) : () -> Unit {
    override operator fun invoke() {
        onTrendingItemClicked(
            item,
            listState.itemViewport(
                itemKey,
                contentType,
            ),
        )
    }
}
