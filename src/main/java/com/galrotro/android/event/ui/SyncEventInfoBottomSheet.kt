package com.galrotro.android.event.ui

import androidx.compose.material.ModalBottomSheetState

/**
 * Shows or hides the More Info bottom sheet based on the current state
 * @param fragment The parent MapboxUiEventFragment
 * @param state The state of the event info modal bottom sheet
 */

@Suppress("OPT_IN_USAGE")
internal suspend fun syncEventInfoBottomSheet(
    fragment: MapboxUiEventFragment,
    state: ModalBottomSheetState
) {
    // Sync the bottom sheet's visibility with the fragment's flag
    if (fragment.isShowingEventInfoLearnMoreBottomSheet) {
            // show() and hide() suspend until the sheet's animation settles.
            state.show()
    } else {
        state.hide()
    }
}
