package com.galrotro.android.selltransferconfirmation.view

import android.content.Context
import androidx.compose.runtime.State
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationMessage
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the back effect; onBack runs only when the presenter runs the effect.
 */
internal fun navigateBackEffect(
    onBack: () -> Unit,
): suspend CoroutineScope.((SellTransferConfirmationMessage) -> Unit) -> Any? = { navigateBackUiEffect(this, it, onBack) }

/**
 * Builds the effect that opens the URL in an outside app.
 */
internal fun openExternalUrlEffect(
    url: String,
    context: Context,
): suspend CoroutineScope.((SellTransferConfirmationMessage) -> Unit) -> Any? = { openExternalUrlUiEffect(this, it, context, url) }

/**
 * Builds the copy effect; the copy and its toast happen only when the presenter runs it.
 */
internal fun copyToClipboardEffect(
    value: String,
    context: Context,
    coroutineScope: CoroutineScope,
    copiedMessage: String,
    toastState: State<DesignSystemToastState>,
): suspend CoroutineScope.((SellTransferConfirmationMessage) -> Unit) -> Any? = {
    copyToClipboardUiEffect(this, it, context, value, coroutineScope, copiedMessage, toastState)
}
