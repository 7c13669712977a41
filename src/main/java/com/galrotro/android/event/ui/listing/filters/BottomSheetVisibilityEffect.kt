/*
 * Moves the modal sheet to a visibility that is fixed at construction, running as a suspend block
 * that ignores its coroutine scope.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the bottom sheet when visible; otherwise clears focus and hides it.
 */
internal class BottomSheetVisibilityEffect(
    private val bottomSheetState: ModalBottomSheetState,
    private val focusManager: FocusManager,
    private val isVisible: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isVisible) {
            bottomSheetState.show()
        } else {
            // Focus is cleared first so that no field inside the sheet stays focused once the
            // sheet is gone.
            focusManager.clearFocus()
            // Like show(), this suspends while the sheet animates.
            bottomSheetState.hide()
        }
    }
}
