/*
 * Handles a back press: while the state holds a ticket back, the view model closes it and onBack
 * is not called.
 */
package com.dalrira.ballpark.tickets.ui

import androidx.compose.runtime.MutableState

internal class BackButtonAction(private val viewModel: TicketScanViewModel, private val onBack: () -> Unit, private val uiState: MutableState<TicketScanState>) : Function0<Unit> {
  public override fun invoke() {
		if (uiState.value.ticketBack != null) {
      viewModel.closeTicketBack()
    } else {
      onBack()
    }
  }
}
