/*
 * Copies the sheet's current state back into the controller. An expanded sheet makes the props
 * visible and runs onShown, and a hidden sheet makes them invisible and runs onHidden.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

internal fun syncSheetStateToProps(
    bottomSheetState: ModalBottomSheetState,
    receiver: ComposeListingFiltersController,
    newProps: ComposeListingFilters.Props
) {
    // Any other sheet state, such as half-expanded, leaves the props unchanged and fires neither
    // callback.
    if (bottomSheetState.currentValue == ModalBottomSheetValue.Expanded) {
        receiver.props = newProps.copy(isVisible = true)
        receiver.onShown?.invoke()
    }

    if (bottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
        receiver.props = newProps.copy(isVisible = false)
        receiver.onHidden?.invoke()
    }
}
