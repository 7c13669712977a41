package com.dalrira.ballpark.tickets.ui

import androidx.lifecycle.viewModelScope
import com.galrotro.android.mlbticketscarousel.data.SgMlbNetworkDataProvider
import com.galrotro.android.mlbticketscarousel.view.TransactionIdBasedIdentifier
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class TicketScanLoadCoroutine(
    private val viewModel: TicketScanViewModel,
    private val provider: SgMlbNetworkDataProvider,
    private val identifier: TransactionIdBasedIdentifier
) {

    suspend operator fun invoke() {
        viewModel.fetchRequests.value = provider
        // Configuration loads in its own coroutine, running alongside the ticket fetch rather than
        // before it.
        viewModel.viewModelScope.launch(block = LoadConfigurationAction(viewModel))

        // State switches to loading with an empty list before the fetch collector starts, so
        // earlier tickets are not shown under the new identifier.
        viewModel.state.update { old ->
            old.copy(
                actionState = TicketScanStateActionType.LOADING,
                actionMsg = "Loading...",
                ticketsIdentifier = identifier,
                tickets = emptyList()
            )
        }
        viewModel.viewModelScope.launch(block = TicketsFetchCollector(viewModel, identifier))
    }
}
