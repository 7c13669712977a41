/*
 * Reports bottom sheet visibility to the current props: onShown while the sheet is visible,
 * onDismiss otherwise.
 */
package com.galrotro.android.trustsignals.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import com.galrotro.android.trustsignals.presentation.VerifiedPerformerProps

internal class VerifiedPerformerSheetVisibilityEffect(
    private val bottomSheetState: ModalBottomSheetState,
    private val nullableProps: State<VerifiedPerformerProps?>,
) {
    fun run() {
        if (bottomSheetState.isVisible) {
            // Nothing happens when props or the chosen callback is null.
            nullableProps.value?.onShown?.invoke()
        } else {
            nullableProps.value?.onDismiss?.invoke()
        }
    }
}
