package com.galrotro.android.browse.view

import androidx.compose.foundation.lazy.LazyListState
import com.galrotro.android.browse.presentation.ItemViewport

/**
 * The content type used for lazy-column slot reuse: only Browse content items of the
 * same [placement] recycle into each other.
 */
internal fun contentItemType(placement: String): String = "browse_content_item:$placement"

/**
 * Resolve this state's [ItemViewport] for the item with [itemKey] rendered with
 * [contentType]. Only visible items of that content type are counted, so the reported
 * `list` (0-based) and `total` (at least 1) describe just those items.
 */
internal fun LazyListState.itemViewport(itemKey: Any, contentType: String?): ItemViewport {
    val layoutInfo = this.layoutInfo
    // Filtering by content type before indexing keeps items of other placements from shifting the
    // reported position.
    val keys = layoutInfo.visibleItemsInfo
        .filter { it.contentType == contentType }
        .map { it.key }
    val index = keys.indexOf(itemKey)
    val total = keys.size
    // An item that is not visible reports position 0, and total never drops below 1, even when
    // nothing is visible.
    return ItemViewport(relativeRank = (if (index < 0) 0 else index).toLong(), maxItemsInView = (if (total < 1) 1 else total).toLong())
}
