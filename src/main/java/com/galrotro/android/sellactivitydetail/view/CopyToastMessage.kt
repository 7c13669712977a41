package com.galrotro.android.sellactivitydetail.view

import androidx.compose.runtime.State
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that shows the copied toast; toastState is read when it runs.
 */
internal fun copyToastMessage(
    copiedMessage: String,
    toastState: State<DesignSystemToastState>,
): suspend CoroutineScope.() -> Unit = {
    showCopiedToast(copiedMessage, toastState)
}

/**
 * Shows the error message as a critical toast with a close action, as the delist error toast does.
 */
internal suspend fun DesignSystemToastState.show(message: String) {
    showToast(
        message = message,
        style = DesignSystemToastStyle.Critical,
        actionSpec = DesignSystemToastState.ActionSpec.Close {
            // no-op
        },
    )
}
