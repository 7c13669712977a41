/*
 * Brings the modal bottom sheet in line with the requested sheet state held in bottomSheetValue.
 * Any state other than Hidden first clears keyboard focus, then waits briefly and shows the sheet.
 * Hidden hides the sheet only if it is visible.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleBottomSheetState
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleBottomSheetState.CurrencySelection
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleBottomSheetState.Event
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleBottomSheetState.Hidden
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleBottomSheetState.Summary
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleBottomSheetState.UgcUpload
import com.galrotro.android.bulkticketsale.presentation.props.BulkSettingsProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleProps
import com.galrotro.presentation.props.successOrNull
import kotlinx.coroutines.delay

internal suspend fun bulkTicketSaleSheetVisibility(focusManager: FocusManager,
    bottomSheetState: ModalBottomSheetState, props: BulkTicketSaleProps,
    bottomSheetValue: MutableState<BulkTicketSaleBottomSheetState>) {
  if (bottomSheetValue.value != Hidden) {
    focusManager.clearFocus()
  }
  when(bottomSheetValue.value) {
    is Hidden -> {
      // Checking isVisible skips a hide call when the sheet is already closed.
      if (bottomSheetState.isVisible) {
        bottomSheetState.hide()
      }
    }
    is Event.Settings -> {
      (props.settingsProps.successOrNull() as? BulkSettingsProps)?.onSettingsShown?.invoke()
      // The onSettingsShown call above fires only when settings props hold a success value; the 25
      // ms wait then comes before show.
      delay(25L)
      bottomSheetState.show()
    }
    is Event.SeatFeatures, is Event.Disclaimer, is Event.SmartPricingInfo,
    is Event.ApproximateOpeningPriceInfo, is Event.CurrentMarketPriceInfo, is Event.PriceFloor,
    is Event.PricingUpfront, is Summary.Settings, is CurrencySelection, is UgcUpload -> {
      delay(25L)
      bottomSheetState.show()
    }
    else -> {
      // Any sheet state not listed above ends the coroutine with NoWhenBranchMatchedException.
      throw NoWhenBranchMatchedException()
    }
  }
}
