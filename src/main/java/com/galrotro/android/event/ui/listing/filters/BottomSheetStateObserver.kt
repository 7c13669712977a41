/*
 * Calls one of two optional callbacks based on the modal sheet's current value, running as a
 * suspend block that ignores the coroutine scope it is given.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope

/**
 * Notifies the shown/hidden callbacks according to the bottom sheet's current value.
 */
internal class BottomSheetStateObserver(
    private val bottomSheetState: ModalBottomSheetState,
    private val onShown: (() -> Unit)?,
    private val onHidden: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The value is read once per call, so each invocation reports the state as it is at that
        // moment.
        when (bottomSheetState.currentValue) {
            ModalBottomSheetValue.Hidden -> onHidden?.invoke()
            ModalBottomSheetValue.Expanded -> onShown?.invoke()
            // A half-expanded sheet counts as neither shown nor hidden, so no callback fires.
            ModalBottomSheetValue.HalfExpanded -> Unit
        }
    }
}
