/*
 * Minimizes the listings sheet the first time a zoom is seen while the map is shown and minimizing
 * is enabled.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.MutableState
import com.galrotro.event.presentation.props.ListingsSheetAnchor
import com.galrotro.event.presentation.props.ListingsSheetAnchorTrigger

internal fun minimizeOnFirstZoom(
    hasZoomedMap: Boolean,
    shouldShowMap: Boolean,
    isMinimizeEnabled: Boolean,
    moveToAnchor: (ListingsSheetAnchor, ListingsSheetAnchorTrigger?) -> Unit,
    hasMinimizedOnFirstZoom: MutableState<Boolean>,
) {
    if (hasZoomedMap && shouldShowMap) {
        // support first zoom minimize
        if (isMinimizeEnabled) {
            if (!hasMinimizedOnFirstZoom.value) {
                // The flag is set before the move so later calls skip it, and nothing here ever
                // resets it.
                hasMinimizedOnFirstZoom.value = true
                moveToAnchor(ListingsSheetAnchor.MINIMIZED, ListingsSheetAnchorTrigger.MAP_ZOOM_DETECTED)
            }
        }
    }
}
