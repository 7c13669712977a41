/*
 * Collapses the listings sheet, after scrolling the list to its top, when a marker selection
 * clears while the map shows and the sheet is expanded; wasMarkerSelected carries each call's
 * selection to the next.
 */
package com.galrotro.android.event.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.galrotro.android.event.ui.internal.AnchoredConsumer
import com.galrotro.event.presentation.props.ListingsSheetAnchor
import com.galrotro.event.presentation.props.ListingsSheetAnchorTrigger

/**
 * When the selected listing marker clears, collapse the sheet back after scrolling to top.
 */
internal suspend fun updateMarkerSelection(
    selectedMarkerKey: String?,
    shouldShowMap: Boolean,
    nestedScroll: AnchoredConsumer<ListingsSheetAnchor>,
    listState: LazyListState,
    moveToAnchor: (ListingsSheetAnchor, ListingsSheetAnchorTrigger?) -> Unit,
    wasMarkerSelected: MutableState<Boolean>,
) {
    val isMarkerSelected = selectedMarkerKey != null
    // Fires only when a selection clears: a non-null key followed by null; null twice does
    // nothing.
    if (wasMarkerSelected.value && !isMarkerSelected && shouldShowMap && nestedScroll.currentValue == ListingsSheetAnchor.EXPANDED) {
        listState.scrollToItem(0, 0)
        moveToAnchor(
            ListingsSheetAnchor.COLLAPSED,
            ListingsSheetAnchorTrigger.LISTING_INTERACTION,
        )
    }
    // Recorded after the check, so the next call compares against this one.
    wasMarkerSelected.value = isMarkerSelected
}
