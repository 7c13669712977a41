package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle
import com.galrotro.android.maps.view.MapComposablesLambda11

internal suspend fun bulkTicketSaleUgcToast(isUgcError: Boolean, toastMessage: String,
    ugcToastState: State<DesignSystemToastState>,
    onErrorDismissedLatest: MutableState<() -> Unit>) {
  // The dismissal handler gets the onErrorDismissedLatest holder itself, not its current value.
  if (isUgcError) {
    ugcToastState.value.showToast(toastMessage, null, DesignSystemToastStyle.Critical, null,
        MapComposablesLambda11(onErrorDismissedLatest, 11))
  } else {
    // Every non-error call dismisses the toast, whether or not one is showing.
    ugcToastState.value.dismiss()
  }
}
