/*
 * Copies a text to the clipboard, then starts a coroutine that shows the copied-confirmation
 * toast.
 */
package com.galrotro.android.sellactivitydetail.view

import android.content.Context
import androidx.compose.runtime.State
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage
import com.galrotro.android.utilities.ClipboardUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun copyToClipboardEffect(message: (message: SellActivityDetailMessage) -> kotlin.Unit, context: Context, value: kotlin.String, coroutineScope: CoroutineScope, copiedMessage: kotlin.String, toastState: State<DesignSystemToastState>) {
  ClipboardUtils.copyText(context, "", value)
  // The toast runs in the given scope, so the copy above has finished before its block starts, and
  // this call returns without waiting for the toast.
  coroutineScope.launch(block = copyToastMessage(copiedMessage, toastState))
}
