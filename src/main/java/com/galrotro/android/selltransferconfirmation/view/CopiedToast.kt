package com.galrotro.android.selltransferconfirmation.view

import androidx.compose.runtime.State
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle

/**
 * Shows a positive toast with the given copied message and a close action.
 */
internal suspend fun showCopiedToast(
    copiedMessage: String,
    toastState: State<DesignSystemToastState>
) {
    // Reads toastState.value once, at call time. The close action is given an empty callback.
    toastState.value.showToast(
        message = copiedMessage,
        style = DesignSystemToastStyle.Positive,
        actionSpec = DesignSystemToastState.ActionSpec.Close({})
    )
}
