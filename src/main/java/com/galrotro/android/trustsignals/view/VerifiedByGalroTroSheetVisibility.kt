/*
 * Shows or hides the modal sheet according to isOpened. When opening, onShown fires before show()
 * suspends. Hiding calls no props callback.
 */
package com.galrotro.android.trustsignals.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroProps

private suspend fun ModalBottomSheetState.setVerifiedByGalroTroSheetVisibility(
    isOpened: Boolean,
    nullableProps: MutableState<VerifiedByGalroTroProps?>,
) {
    if (isOpened) {
        // If the props or onShown is null, the callback is skipped but the sheet is still shown.
        nullableProps.value?.onShown?.invoke()
        show()
    } else {
        hide()
    }
}
