package com.galrotro.android.event.ui

import com.galrotro.event.presentation.props.ListingsSheetAnchor
import com.galrotro.event.presentation.props.ListingsSheetAnchorTrigger

/**
 * While listings are locked to the collapsed anchor, pin the sheet there.
 */
internal fun moveToCollapsedIfLocked(
    lockListsToCollapsed: Boolean,
    moveToAnchor: (ListingsSheetAnchor, ListingsSheetAnchorTrigger?) -> Unit,
) {
    if (lockListsToCollapsed) {
        // No trigger is passed. When the lock is off nothing moves and the sheet stays where it
        // is.
        moveToAnchor(ListingsSheetAnchor.COLLAPSED, null)
    }
}
