/*
 * Action that asks the view model to close the ticket back.
 */
package com.dalrira.ballpark.tickets.ui

internal class CloseTicketBackAction(private val viewModel: TicketScanViewModel) : Function0<Unit> {
  public override fun invoke() {
	viewModel.closeTicketBack()
  }
}
