/*
 * A card click callback that, when invoked, hands over its event together with the viewport read
 * from the list state at that moment, found by item id and content type.
 */
package com.galrotro.android.browse.view

import androidx.compose.foundation.lazy.LazyListState
import com.galrotro.android.browse.presentation.BrowseEventItem
import com.galrotro.android.browse.presentation.ItemViewport

internal class EventClickAction(
  private val onEventClicked: (BrowseEventItem, ItemViewport) -> Unit,
  private val event: BrowseEventItem,
  private val listState: LazyListState,
) : Function0<Unit> {
  override fun invoke() {
    onEventClicked(
      event,
      listState.itemViewport(event.itemId, "browse_content_item"),
    )
  }
}
