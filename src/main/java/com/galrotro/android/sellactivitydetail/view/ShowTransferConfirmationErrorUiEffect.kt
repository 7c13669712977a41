/*
 * Shows the transfer error text as a critical toast. An outer coroutine in scope, on the main
 * dispatcher, starts the toast coroutine in coroutineScope. Closing the toast calls the shared
 * TransferConfirmationErrorCloseAction, which does nothing.
 */
package com.galrotro.android.sellactivitydetail.view

import androidx.compose.runtime.State
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The returned Job completes once the inner launch has started, without waiting for the toast,
 * which runs under coroutineScope.
 */
internal suspend fun showTransferConfirmationErrorUiEffect(
    coroutineScope: CoroutineScope,
    transferErrorMessage: String,
    toastState: State<*>,
    scope: CoroutineScope,
    onMessage: (message: SellActivityDetailMessage) -> Unit,
): Job = scope.launch(Dispatchers.Main) {
    // toastState must hold a DesignSystemToastState, or the cast throws in this coroutine.
    coroutineScope.launch {
        (toastState.value as DesignSystemToastState)
            .showToast(
                message = transferErrorMessage,
                style = DesignSystemToastStyle.Critical,
                actionSpec = DesignSystemToastState.ActionSpec.Close(TransferConfirmationErrorCloseAction)
            )
    }
}
