/*
 * Shows a critical toast with the given message when there is a UGC error, and dismisses the toast
 * otherwise.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle

internal suspend fun bulkTicketSaleUgcToast(isUgcError: Boolean, toastMessage: String,
    ugcToastState: State<DesignSystemToastState>,
    onErrorDismissedLatest: MutableState<() -> Unit>) {
  if (isUgcError) {
    // onDismissed reads onErrorDismissedLatest when the toast closes, so the callback current at
    // that moment runs.
    ugcToastState.value.showToast(message = toastMessage, style = DesignSystemToastStyle.Critical,
        actionSpec = null, onDismissed = { onErrorDismissedLatest.value.invoke() })
  } else {
    ugcToastState.value.dismiss()
  }
}
