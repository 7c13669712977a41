/*
 * Builds the effect that turns a transfer confirmation error into a critical toast. It resolves
 * the error's string resource on the main dispatcher, then shows the toast from the screen's
 * coroutine scope.
 */
package com.galrotro.android.selltransferconfirmation.view

import android.content.res.Resources
import androidx.compose.runtime.State
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationMessage
import com.galrotro.android.selltransferconfirmation.presentation.TransferConfirmationError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The returned lambda ignores its message-dispatch argument, so running it never sends a message
 * back. Its result is the Job from the outer launch.
 */
internal fun showErrorToastEffect(
    error: TransferConfirmationError,
    resources: Resources,
    coroutineScope: CoroutineScope,
    toastState: State<DesignSystemToastState>,
): suspend CoroutineScope.((SellTransferConfirmationMessage) -> Unit) -> Any = effect@{ _ ->
    launch(context = Dispatchers.Main) {
        // getString throws Resources.NotFoundException if the id returned for the error does not
        // resolve.
        val message = resources.getString(error.toErrorMessage())
        // The toast is shown from the screen's scope, not the effect's
        coroutineScope.launch {
            // toastState.value is read when this coroutine runs, so the current toast host is used
            // even if the State changed after the effect was built.
            toastState.value.showToast(
                message = message,
                style = DesignSystemToastStyle.Critical,
                actionSpec = DesignSystemToastState.ActionSpec.Close {
                    // no-op
                },
            )
        }
    }
}
