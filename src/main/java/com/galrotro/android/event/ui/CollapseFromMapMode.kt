package com.galrotro.android.event.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.galrotro.event.presentation.props.ListingsSheetAnchor
import com.galrotro.event.presentation.props.ListingsSheetAnchorTrigger

/**
 * If cancelled during scrollToItem, the flag stays set and the sheet doesn't move.
 */
internal suspend fun collapseFromMapMode(
    listState: LazyListState,
    moveToAnchor: (ListingsSheetAnchor, ListingsSheetAnchorTrigger?) -> Unit,
    updateToCollapsed: MutableState<Boolean>,
) {
    // One-shot request flag, cleared after handling so a re-run doesn't collapse again.
    if (!updateToCollapsed.value) return

    // reset the list scroll to the top
    listState.scrollToItem(0, 0)

    // update the anchor to collapsed
    moveToAnchor(ListingsSheetAnchor.COLLAPSED, ListingsSheetAnchorTrigger.MAP_MODE_BUTTON_TOGGLE)

    // reset the action
    updateToCollapsed.value = false
}
