/*
 * Maps a transfer confirmation error to a localized string from resources. It then shows that
 * string as a toast through showErrorToastMessage, in a new coroutine on coroutineScope.
 */
package com.galrotro.android.selltransferconfirmation.view

import android.content.res.Resources
import androidx.compose.runtime.State
import com.galrotro.android.R
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationMessage
import com.galrotro.android.selltransferconfirmation.presentation.TransferConfirmationError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows a toast with a human readable error message when the transfer confirmation fails
 * with one of the errors below:
 *
 * Errors
 * - Generic
 * - Fulfillment
 */
internal suspend fun showErrorToastUiEffect(
    message: (SellTransferConfirmationMessage) -> Unit,
    error: TransferConfirmationError,
    resources: Resources,
    coroutineScope: CoroutineScope,
    toastState: State<DesignSystemToastState>
) {
    // The when is used as a value with no else branch, so it must cover every
    // TransferConfirmationError. A new error type will not compile until it gets a message here.
    val errorMessage = when (error) {
        TransferConfirmationError.Generic -> resources.getString(R.string.sell_transfer_confirmation_error_generic)
        TransferConfirmationError.Fulfillment -> resources.getString(R.string.sell_transfer_confirmation_error_fulfillment)
    }

    // The toast is shown in a separate coroutine, so this suspend function returns once the string
    // is resolved and does not wait for the toast.
    coroutineScope.launch {
        showErrorToastMessage(message = errorMessage, toastState = toastState)
    }
}
