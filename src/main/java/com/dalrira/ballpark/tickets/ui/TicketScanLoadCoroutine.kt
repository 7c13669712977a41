/*
 * Restarts ticket loading for one identifier. It stores the provider on the view model, launches
 * configuration loading, resets state to loading with an empty ticket list, and then launches a
 * fetch collector. That collector's job is stored so the next call can cancel it first.
 */
package com.dalrira.ballpark.tickets.ui

import androidx.lifecycle.viewModelScope
import com.dalrira.ballpark.tickets.MLBNetworkDataProvider
import com.dalrira.ballpark.tickets.TicketsIdentifier
import com.dalrira.ballpark.tickets.domain.Ticket
import com.dalrira.ballpark.tickets.ui.TicketScanViewModel.LoadConfigurationAction
import com.dalrira.ballpark.tickets.ui.TicketScanViewModel.TicketsFetchCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class TicketScanLoadCoroutine(
    private val viewModel: TicketScanViewModel,
    private val provider: MLBNetworkDataProvider,
    private val identifier: TicketsIdentifier
) {

    suspend operator fun invoke() {
        // Stops any earlier collector so it cannot keep writing tickets into state after the reset
        // below.
        viewModel.ticketsFetchJob?.cancel()
        viewModel.fetchRequests.value = provider
        viewModel.viewModelScope.launch { LoadConfigurationAction(viewModel)() }

        viewModel.state.update { old ->
            old.copy(
                actionState = TicketScanStateActionType.LOADING,
                actionMsg = "Loading...",
                ticketsIdentifier = identifier,
                tickets = emptyList<Ticket>()
            )
        }
        viewModel.ticketsFetchJob = viewModel.viewModelScope.launch { TicketsFetchCollector(viewModel, identifier)() }
    }
}
