/*
 * Renders the trending row at a given index of a lazy list, followed by a divider unless the row
 * is the last one. Each row gets a remembered TrendingItemClickAction keyed on the listener, item,
 * key, list state and content type, so the click callback stays the same object across
 * recompositions until one of those changes.
 */
package com.galrotro.android.browse.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.galrotro.android.browse.presentation.ItemViewport
import com.galrotro.android.browse.presentation.list.BrowseListSection
import com.galrotro.android.browse.presentation.list.BrowseListTrendingItem
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider

import kotlinx.collections.immutable.ImmutableList

class TrendingItemContent(
    private val items: ImmutableList<BrowseListTrendingItem>,
    private val section: BrowseListSection.TrendingSection,
    private val onTrendingItemClicked: (BrowseListTrendingItem, ItemViewport) -> Unit,
    private val listState: LazyListState,
    private val contentType: String,
) {
    @Composable
    fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index]
        // The same key is handed to the click action, which uses it with the list state to locate
        // this row.
        val itemKey = trendingItemKey(section.sectionId, item.itemId)

        TrendingListRow(
            item = item,
            onClick = remember(
                onTrendingItemClicked,
                item,
                listState,
                itemKey,
                contentType,
            ) {
                TrendingItemClickAction(
                    onTrendingItemClicked = onTrendingItemClicked,
                    item = item,
                    listState = listState,
                    itemKey = itemKey,
                    contentType = contentType,
                )
            },
        )

        // With three items, lastIndex is 2, so dividers follow rows 0 and 1 only.
        if (index < section.items.lastIndex) {
            DesignSystemDivider()
        }
    }
}
