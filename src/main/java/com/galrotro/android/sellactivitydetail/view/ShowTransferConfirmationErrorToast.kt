/*
 * Shows the transfer error as a critical toast with a close action; it suspends, so it must be
 * called from a coroutine.
 */
package com.galrotro.android.sellactivitydetail.view

import androidx.compose.runtime.State
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle

internal suspend fun showTransferConfirmationErrorToast(
    transferErrorMessage: String,
    toastState: State<DesignSystemToastState>,
) {
    // Reads toastState.value at call time, and the close action's click handler does nothing
    // extra.
    toastState.value.showToast(
        style = DesignSystemToastStyle.Critical,
        message = transferErrorMessage,
        actionSpec = DesignSystemToastState.ActionSpec.Close(onActionClick = {}),
    )
}
