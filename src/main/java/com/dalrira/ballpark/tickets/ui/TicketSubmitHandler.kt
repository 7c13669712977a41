package com.dalrira.ballpark.tickets.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class TicketSubmitHandler(private val viewModel: TicketScanViewModel) : Function1<String, Unit> {
  public override fun invoke(ticketId: String) {
		val provider = viewModel.fetchRequests.value
		// Nothing is requested until a network data provider has been set
		if (provider != null) {
		  // Runs in viewModelScope, so the fetch is cancelled once the view model is cleared.
		  viewModel.viewModelScope.launch {
		    viewModel.fetchTicketBack(provider, ticketId)
		  }
		}
  }
}
