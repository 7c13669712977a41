/*
 * Holds the ticket scan screen's state in one MutableStateFlow, which nested action classes change
 * through copy after being given this view model. LoadConfigurationAction stores a
 * TicketsConfiguration from a remote source built with a fixed version. FetchTicketBackAction
 * loads one ticket back for the state's current event and toggles a loading flag around the
 * request. Ticket lists come through another path: providers pushed into fetchRequests feed
 * TicketsFetchCollector, which decodes each response. The UI reads all of this through uiState.
 */
package com.dalrira.ballpark.tickets.ui

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrira.ballpark.tickets.MLBNetworkDataProvider
import com.dalrira.ballpark.tickets.NotConfigured
import com.dalrira.ballpark.tickets.TicketsIdentifier
import com.dalrira.ballpark.tickets.config.RemoteConfigurationDataSourceBuilder
import com.dalrira.ballpark.tickets.config.RemoteConfigurationDataSourceImpl
import com.dalrira.ballpark.tickets.config.TicketsConfiguration
import com.dalrira.ballpark.tickets.decoder.DataResponseDecoder
import com.dalrira.ballpark.tickets.domain.Ticket
import java.time.LocalDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

class TicketScanViewModel()
    : ViewModel() {

    /**
     * Starts as INITIAL with empty strings, a default configuration, the creation time, no ticket
     * back and no tickets; later changes replace single fields through copy.
     */
    private val _state = MutableStateFlow(
        TicketScanState(
            TicketScanStateActionType.INITIAL,
            "",
            TicketsConfiguration(),
            LocalDateTime.now(),
            null,
            listOf<Ticket>(),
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
        // The initializer has just set the version, so the non-null assertion holds here.
        RemoteConfigurationDataSourceImpl(builder.version!!)
    }

    /**
     * Clears only ticketBack; the loading flag and every other field keep their values.
     */
    fun closeTicketBack() {
        _state.update {
            it.copy(
            ticketBack = null,
        )
        }
    }

    /**
     * Starts as null, so TicketsFetchCollector throws NotConfigured if it collects before a
     * provider is set; as a StateFlow, setting an equal provider again does not restart loading.
     */
    internal val fetchRequests = MutableStateFlow<MLBNetworkDataProvider?>(null)
    internal var ticketsFetchJob: Job? = null
    private val responseDecoder = DataResponseDecoder()

    internal class LoadConfigurationAction(
        private val viewModel: TicketScanViewModel
    ) {
        // Replaces only configuration; if getConfiguration throws, the state is left as it was and
        // the exception reaches the caller.
        suspend operator fun invoke() {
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
            // The flag is raised before the suspend call so the UI can show loading while the
            // request runs.
            viewModel._state.update {
                it.copy(
                    isLoadingTicketBack = true
                )
            }
            // Read at call time, so the ticket back is requested for whichever event the state
            // holds at that moment.
            val eventId = viewModel._state.value.eventId
            val result = viewModel.responseDecoder.decodeTicketBackResponse(
                dataProvider.fetchTicketBack(eventId, ticketBackConfigId)
            )

            result.onSuccess { ticketBack ->
                viewModel._state.update {
                    it.copy(
                        ticketBack = ticketBack,
                        isLoadingTicketBack = false
                    )
                }
            }
            // A failure only lowers the flag and leaves any earlier ticketBack in place.
            result.onFailure {
                viewModel._state.update {
                    it.copy(
                        isLoadingTicketBack = false
                    )
                }
            }
        }
    }

    internal class TicketsFetchCollector(
        private val viewModel: TicketScanViewModel,
        private val identifier: TicketsIdentifier
    ) {
        suspend operator fun invoke() {
            // transformLatest cancels the running emitAll when a new provider arrives; if provider
            // A is still emitting when B is set, A's remaining responses are dropped and only B's
            // are decoded.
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
     * Exposes the same mutable flow, so internal callers can write to the state directly.
     */
    internal val state: MutableStateFlow<TicketScanState> get() = _state

    /**
     * Points the screen at [provider] and starts loading its tickets and the configuration.
     */
    internal suspend fun initialize(provider: MLBNetworkDataProvider, identifier: TicketsIdentifier) =
        TicketScanLoadCoroutine(this, provider, identifier)()

    /**
     * The ticket id is passed through as the ticket-back config id used in the fetch.
     */
    internal suspend fun fetchTicketBack(provider: MLBNetworkDataProvider, ticketId: String) =
        FetchTicketBackAction(this, provider, ticketId)()

    /**
     * Opens the back of [ticket]; nothing is fetched until a data provider is set.
     */
    fun fetchTicketBackContent(ticket: Ticket) = TicketSubmitHandler(this)(ticket.id)

    /**
     * Since _state is already a StateFlow, this mirrors it and shares upstream only while
     * collectors exist.
     */
    val uiState = _state.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = _state.value
    )

}
