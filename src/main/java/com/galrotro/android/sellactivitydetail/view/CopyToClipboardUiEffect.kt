package com.galrotro.android.sellactivitydetail.view

import android.content.Context
import androidx.compose.runtime.State
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private fun CoroutineScope.copyToClipboardUiEffect(message: (message: SellActivityDetailMessage) -> kotlin.Unit, context: Context, value: kotlin.String, coroutineScope: CoroutineScope, copiedMessage: kotlin.String, toastState: State<ToastState>): Job {
  // Runs the copy on the main dispatcher. The toast itself is launched in coroutineScope, not in
  // this receiver scope.
  return this.launch(Dispatchers.Main) {
    copyToClipboardEffect(message, context, value, coroutineScope, copiedMessage, toastState)
  }
}
