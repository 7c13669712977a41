/*
 * Wraps a carousel card click as a no-argument callback that, when run, reads the clicked item's
 * viewport from the list state and passes it, possibly null, to the click handler.
 */
package com.galrotro.android.browse.view

import androidx.compose.foundation.lazy.LazyListState
import com.galrotro.android.browse.presentation.BrowseEventItem
import com.galrotro.android.browse.presentation.ItemViewport

internal class CarouselEventClick(
    private val onEventClicked: (event: BrowseEventItem, itemViewport: ItemViewport?) -> Unit,
    private val event: BrowseEventItem,
    private val listState: LazyListState,
) : () -> Unit {
    override fun invoke() {
        // The content type string matches the one CarouselContentType reports for carousel items.
        val itemViewport = listState.itemViewport(
            event.itemId,
            "browse_content_item",
        )
        onEventClicked.invoke(
            event,
            itemViewport,
        )
    }
}
