/*
 * Wraps the clipboard copy as an effect value. The public builder captures the context, text,
 * scope and toast state, and running the effect with a message callback launches the copy on the
 * main dispatcher.
 */
package com.galrotro.android.sellactivitydetail.view

import android.content.Context
import androidx.compose.runtime.State
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private fun CoroutineScope.copyToClipboardUiEffect(message: (message: SellActivityDetailMessage) -> kotlin.Unit, context: Context, value: kotlin.String, coroutineScope: CoroutineScope, copiedMessage: kotlin.String, toastState: State<DesignSystemToastState>): Job {
  // Launched in the receiver scope on Dispatchers.Main, so cancelling that scope before the
  // coroutine starts skips the copy.
  return this.launch(Dispatchers.Main) {
    // Six arguments select the copy function in CopyToClipboardEffect.kt. Its toast goes to
    // coroutineScope, so this Job does not wait for the toast.
    copyToClipboardEffect(message, context, value, coroutineScope, copiedMessage, toastState)
  }
}

/**
 * Builds the copy effect for the screen; nothing is copied until the presenter runs it.
 */
internal fun copyToClipboardEffect(context: Context, text: kotlin.String, coroutineScope: CoroutineScope, copiedMessage: kotlin.String, toastState: State<DesignSystemToastState>): UnitEffect = {
  copyToClipboardUiEffect(it, context, text, coroutineScope, copiedMessage, toastState)
}
