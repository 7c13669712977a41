/*
 * Shows a positive-style toast with the copied message and a close action that does nothing extra,
 * using whichever toast state instance is current when called.
 */
package com.galrotro.android.sellactivitydetail.view

import androidx.compose.runtime.State
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle

internal suspend fun showCopiedToast(
    copiedMessage: String,
    toastState: State<DesignSystemToastState>,
) {
    // The state is read at call time, so a replaced toast state still gets the toast.
    toastState.value.showToast(
        message = copiedMessage,
        style = DesignSystemToastStyle.Positive,
        actionSpec = DesignSystemToastState.ActionSpec.Close(onActionClick = CopyToastCloseAction),
    )
}
