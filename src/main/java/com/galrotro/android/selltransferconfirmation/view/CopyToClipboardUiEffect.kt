/*
 * Launches a coroutine on the main dispatcher in the given scope. The coroutine hands the value,
 * the toast state and the copied message to copyToClipboardEffect, along with showCopiedToast as
 * the callback that displays the message.
 */
package com.galrotro.android.selltransferconfirmation.view

import android.content.Context
import androidx.compose.runtime.State
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Returns the launched Job. The coroutine runs in scope, while coroutineScope is only forwarded to
 * copyToClipboardEffect.
 */
internal fun copyToClipboardUiEffect(
    scope: CoroutineScope,
    message: (SellTransferConfirmationMessage) -> Unit,
    context: Context,
    value: String,
    coroutineScope: CoroutineScope,
    copiedMessage: String,
    toastState: State<DesignSystemToastState>,
) = scope.launch(Dispatchers.Main) {
    // The ::showCopiedToast reference makes any copied notice a positive toast with a close
    // action.
    copyToClipboardEffect(
        context = context,
        value = value,
        coroutineScope = coroutineScope,
        copiedMessage = copiedMessage,
        toastState = toastState,
        showCopiedMessage = ::showCopiedToast,
    )
}
