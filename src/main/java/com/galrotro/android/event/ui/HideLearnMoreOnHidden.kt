package com.galrotro.android.event.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

/*
Clears the learn-more flag once the event info bottom sheet is hidden.
 */
internal fun hideLearnMoreOnHidden(
    fragment: MapboxUiEventFragment,
    state: ModalBottomSheetState
) {
    // The flag is cleared only once the sheet is fully hidden, so later syncs keep it hidden.
    if (state.currentValue == ModalBottomSheetValue.Hidden) {
        fragment.isShowingEventInfoLearnMoreBottomSheet = false
    }
}
