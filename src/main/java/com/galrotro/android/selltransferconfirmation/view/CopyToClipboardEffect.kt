/*
 * Copies a value to the clipboard, then asks for a copied-message toast by launching the suspend
 * display callback in the caller's coroutine scope.
 */
package com.galrotro.android.selltransferconfirmation.view

import android.content.Context
import androidx.compose.runtime.State
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.utilities.ClipboardUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun copyToClipboardEffect(
    context: Context,
    value: String,
    coroutineScope: CoroutineScope,
    copiedMessage: String,
    toastState: State<DesignSystemToastState>,
    showCopiedMessage: suspend (String, State<DesignSystemToastState>) -> Unit,
) {
    // The copy runs before the launch, so the toast is only requested after copyText has returned.
    ClipboardUtils.copyText(context, "", value)

    // The copied message is shown in the given scope.
    coroutineScope.launch {
        showCopiedMessage(copiedMessage, toastState)
    }
}
