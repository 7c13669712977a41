package com.dalrira.ballpark.tickets.ui

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrira.ballpark.tickets.MLBNetworkDataProvider
import com.dalrira.ballpark.tickets.NotConfigured
import com.dalrira.ballpark.tickets.config.RemoteConfigurationDataSourceBuilder
import com.dalrira.ballpark.tickets.config.RemoteConfigurationDataSourceImpl
import com.dalrira.ballpark.tickets.config.TicketsConfiguration
import com.dalrira.ballpark.tickets.decoder.DataResponseDecoder
import com.galrotro.android.mlbticketscarousel.view.TransactionIdBasedIdentifier
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

class TicketScanViewModel()
    : ViewModel() {

    private val _state = MutableStateFlow(
        TicketScanState(
            TicketScanStateActionType.INITIAL,
            "",
            TicketsConfiguration(),
            LocalDateTime.now(),
            null,
            listOf(),
            "",
            "",
            listOf(
                Color.Black,
                Color.White
            ),
            Color.Black,
            "",
            "",
            "",
            Color.White,
            "",
            "",
            null,
            false
        )
    )

    private object ConfigVersionInitializer : (RemoteConfigurationDataSourceBuilder) -> Unit {
        override fun invoke(builder: RemoteConfigurationDataSourceBuilder) {
            builder.version = "0.5.1"
        }
    }

    // The builder starts at "0.0.1"; the initializer then sets the version actually used.
    private val configDataSource = RemoteConfigurationDataSourceBuilder().let { builder ->
        builder.version = "0.0.1"
        ConfigVersionInitializer.invoke(builder)
        // Gets "0.5.1", because the initializer overwrote the builder's starting version.
        RemoteConfigurationDataSourceImpl(builder.version)
    }

    /**
     * Only the ticket back is cleared; the loading flag and everything else stay unchanged.
     */
    fun closeTicketBack() {
        _state.update {
            it.copy(
            ticketBackDetails = null,
        )
        }
    }

    private val fetchRequests = MutableStateFlow<MLBNetworkDataProvider?>(null)
    private val responseDecoder = DataResponseDecoder()

    internal class LoadConfigurationAction(
        private val viewModel: TicketScanViewModel
    ) {
        suspend operator fun invoke() {
            // Suspends until the configuration arrives, and then replaces only the configuration
            // field.
            val ticketsConfiguration: TicketsConfiguration = viewModel.configDataSource.getConfiguration()
            viewModel._state.update {
                it.copy(
                    configuration = ticketsConfiguration
                )
            }
        }
    }

    internal class FetchTicketBackAction(
        private val viewModel: TicketScanViewModel,
        private val dataProvider: MLBNetworkDataProvider,
        private val ticketBackConfigId: String,
    ){
        suspend operator fun invoke() {
            viewModel._state.update {
                it.copy(
                    isLoading = true
                )
            }
            // The event id is read after isLoading is set, so the fetch uses whatever eventId the
            // state holds at that moment.
            val eventId = viewModel._state.value.eventId
            val result = viewModel.responseDecoder.decodeTicketBackResponse(
                dataProvider.fetchTicketBack(eventId, ticketBackConfigId)
            )

            result.onSuccess { ticketBack ->
                viewModel._state.update {
                    it.copy(
                        ticketBackDetails = ticketBack,
                        isLoading = false
                    )
                }
            }
            // A failure only clears the loading flag; any ticket back shown earlier stays in
            // state.
            result.onFailure {
                viewModel._state.update {
                    it.copy(
                        isLoading = false
                    )
                }
            }
        }
    }

    internal class TicketsFetchCollector(
        private val viewModel: TicketScanViewModel,
        private val identifier: TransactionIdBasedIdentifier
    ) {
        suspend operator fun invoke() {
            // transformLatest cancels the previous fetchTickets collection whenever a new provider
            // is set. fetchRequests starts as null, so collecting before any provider is set
            // throws NotConfigured and ends collection.
            viewModel.fetchRequests.transformLatest {
                emitAll(it?.fetchTickets() ?: throw NotConfigured("Not configured No dataProvider setup".trim(), null))
            }.map {
                viewModel.responseDecoder.decodeTicketsResponse(it)
            }.collect(
                TicketsLoadCollector(
                    viewModel,
                    identifier
                )
            )
        }
    }

    /**
     * WhileSubscribed() with no timeout stops sharing as soon as the last subscriber leaves; the
     * initial value is a snapshot of _state at construction.
     */
    val uiState = _state.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = _state.value
    )

}
