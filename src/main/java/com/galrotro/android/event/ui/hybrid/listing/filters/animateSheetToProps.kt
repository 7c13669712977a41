/*
 * Suspends while the modal bottom sheet moves to match the props. Visible props call show to
 * expand the sheet; otherwise hide is called.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

internal suspend fun animateSheetToProps(
    newProps: ComposeListingFilters.Props,
    bottomSheetState: ModalBottomSheetState
) {
    val targetValue = if (newProps.isVisible) {
        ModalBottomSheetValue.Expanded
    } else {
        ModalBottomSheetValue.Hidden
    }

    if (targetValue == ModalBottomSheetValue.Expanded) bottomSheetState.show() else bottomSheetState.hide()
}
