package com.galrotro.android.event.ui

import com.galrotro.event.presentation.props.ListingsSheetAnchor
import com.galrotro.event.presentation.props.ListingsSheetAnchorTrigger

/**
 * Snap to the expanded anchor when the map is hidden.
 */
internal fun moveToExpandedIfMapHidden(
    shouldShowMap: Boolean,
    moveToAnchor: (ListingsSheetAnchor, ListingsSheetAnchorTrigger?) -> Unit,
) {
    if (!shouldShowMap) {
        // With the map hidden, the sheet goes to expanded with no trigger attached.
        moveToAnchor(ListingsSheetAnchor.EXPANDED, null)
    }
}
