/*
 * Hides the modal bottom sheet, suspending until its hide finishes.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.material.ModalBottomSheetState

internal suspend fun bulkTicketSaleHideSheet(bottomSheetState: ModalBottomSheetState) {
  bottomSheetState.hide()
}
