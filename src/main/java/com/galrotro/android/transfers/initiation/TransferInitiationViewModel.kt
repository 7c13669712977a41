/*
 * Drives the transfer-initiation screen for one event. Creating it fetches that event's transfers
 * data and moves the state from Loading or Refreshing to either Loaded or Failure. The Done, Skip,
 * item-click and show handlers send analytics events, and Done and Skip also navigate to the
 * day-of-event screen. The companion finds the Dagger component by walking the fragment hierarchy
 * and builds the first state from the fragment's arguments. Every State subclass exposes eventId,
 * so the handlers can read it in any phase.
 */
package com.galrotro.android.transfers.initiation

import android.content.Context
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.transfers.TransfersNavigator
import com.galrotro.android.transfers.api.service.TransfersRepository
import com.galrotro.android.transfers.initiation.inject.TransferInitiationComponent
import com.galrotro.android.transfers.initiation.inject.TransferInitiationHost
import com.galrotro.android.transfers.view.toItemStatus
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.galrotro.domain.common.model.transfers.TransfersEventResponse
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumTransfersInitiationActivityType
import com.galrotro.java.tracker.TsmEnumTransfersItemActivityType
import com.galrotro.java.tracker.TsmEnumTransfersItemPageType
import com.galrotro.java.tracker.TsmEnumTransfersUiOrigin
import com.galrotro.java.tracker.TsmTransfersInitiationClick
import com.galrotro.java.tracker.TsmTransfersInitiationShow
import com.galrotro.java.tracker.TsmTransfersItemClick
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class TransferInitiationViewModel @AssistedInject constructor(
    @Assisted initialState: TransferInitiationViewModel.State,
    val transfersRepository: TransfersRepository,
    val transfersNavigator: TransfersNavigator,
    val schedulerFactory: RxSchedulerFactory2,
    val analytics: ActionTracker,
) : SgMvRxViewModel<TransferInitiationViewModel.State, Unit>(initialState) {

    init {
        // Reads the state once at construction, so the fetch below always uses the eventId present
        // when the view model is created.
        withState { state ->
            setState {
                // Only a Loaded state becomes Refreshing. Any other state (Loading, Refreshing or
                // Failure) becomes Loading and keeps the same eventId.
                if (state is State.Loaded) State.Refreshing(state.eventId) else State.Loading(state.eventId)
            }

            // The request runs on the api scheduler. Its subscription is tied to the view model's
            // lifetime through disposeOnClear, so its callbacks stop once the view model is
            // cleared.
            transfersRepository.transfersEvent(state.eventId)
                .subscribeOn(schedulerFactory.api())
                // The repository hands back an untyped Single; its item is the event response.
                .map { it as TransfersEventResponse }
                .subscribe(
                    { response ->
                        setState {
                            // Checks header, then event, then ticketGroups. A missing field at any
                            // step produces the same MissingField error.
                            val placeholderError: Throwable? = when {
                                response.header == null -> Error.MissingField
                                response.event == null -> Error.MissingField
                                response.ticketGroups == null -> Error.MissingField
                                else -> null
                            }

                            when {
                                // Inside the setState reducer, eventId is read from the current
                                // state at reduce time, not from the state captured at
                                // construction.
                                placeholderError != null -> State.Failure(
                                    eventId = eventId,
                                    error = placeholderError
                                )
                                else -> {
                                    // The non-null assertions hold because placeholderError is
                                    // null only when all three fields are present.
                                    State.Loaded(
                                        header = response.header!!,
                                        event = response.event!!,
                                        ticketGroups = response.ticketGroups!!
                                    )
                                }
                            }
                        }
                    },
                    {
                        // Receives both request failures and any exception thrown in map, such as
                        // a failed cast. Each is wrapped in Error.Network so that Failure always
                        // carries this view model's Error type.
                        setState {
                            State.Failure(
                                eventId = eventId,
                                error = Error.Network(it)
                            )
                        }
                    }
                )
                .disposeOnClear()
        }
    }

    /**
     * The UI model is a constant Success(Unit), so the screen renders from State alone.
     */
    override fun buildUiModel(state: MvRxState): Async<Unit> = Success(Unit)

    /**
     * Done and Skip differ only in the tracked activity type. Both navigate to the day-of-event
     * screen for the current eventId.
     */
    fun onDone(context: Context) = withState { state ->
        val eventId = state.eventId
        analytics.track(TsmTransfersInitiationClick(TsmEnumTransfersInitiationActivityType.DONE))
        transfersNavigator.navigateToDayOfEvent(context, eventId)
    }

    fun onSkip(context: Context) = withState { state ->
        val eventId = state.eventId
        analytics.track(TsmTransfersInitiationClick(TsmEnumTransfersInitiationActivityType.SKIP))
        transfersNavigator.navigateToDayOfEvent(context, eventId)
    }

    /**
     * Maps the ticket status to an activity type: AVAILABLE gives SEND, UNAVAILABLE gives
     * QUESTION, a null status gives null and any other status gives MORE. The count is the number
     * of ticket ids, for example 3 ids give 3L, or null when ticketIds is null.
     */
    fun onItemClick(ticket: Ticket) = withState { state ->
        analytics.track(
            TsmTransfersItemClick(
                when (ticket.status) {
                    Ticket.Status.AVAILABLE -> TsmEnumTransfersItemActivityType.SEND
                    Ticket.Status.UNAVAILABLE -> TsmEnumTransfersItemActivityType.QUESTION
                    null -> null
                    else -> TsmEnumTransfersItemActivityType.MORE
                },
                TsmEnumTransfersItemPageType.TRANSFER_INITIATION,
                ticket.ticketIds?.size?.toLong()
            ).apply {
                event_id = state.eventId
                status = ticket.status?.toItemStatus()
            }
        )
    }

    /**
     * The show event always reports CHECKOUT as its origin.
     */
    fun onShow() = withState {
        analytics.track(
            TsmTransfersInitiationShow().apply {
                ui_origin = TsmEnumTransfersUiOrigin.CHECKOUT
            }
        )
    }

    sealed class State : MvRxState {
        abstract val eventId: Long

        data class Loading(override val eventId: Long) : State()
        data class Refreshing(override val eventId: Long) : State()
        data class Loaded(
            val header: TransfersEventResponse.Header,
            val event: Event,
            val ticketGroups: List<TicketGroup>,
        ) : State() {
            /**
             * Loaded derives eventId from the loaded event instead of storing it. After a load, it
             * reflects the id of the event in the response.
             */
            override val eventId: Long
                get() = event.id
        }
        data class Failure(override val eventId: Long, val error: Throwable) : State()
    }

    /**
     * The error types extend Throwable so they fit Failure.error. Network keeps the underlying
     * cause.
     */
    sealed class Error : Throwable() {
        object MissingField : Error()
        data class Network(val error: Throwable) : Error()
    }

    @AssistedFactory
    interface Factory : SgMvRxViewModel.Factory<State, Unit, TransferInitiationViewModel>

    companion object :
        SgMvRxViewModelFactory<TransferInitiationViewModel.State, Unit, TransferInitiationViewModel, TransferInitiationComponent, TransferInitiationViewModel.Factory>(
            true,
            fun(viewModelContext: ViewModelContext): TransferInitiationComponent {
                return when (viewModelContext) {
                    is FragmentViewModelContext -> {
                        // For a fragment context, this searches the fragment and then its parents
                        // for a ComponentProvider whose component is a TransferInitiationHost. The
                        // host and activity fallbacks accept any component, and the cast below
                        // requires it to be a TransferInitiationHost.
                        val fragment = viewModelContext.fragment

                        // Parent fragments first, then the fragment's host, then its activity
                        val component = generateSequence(seed = fragment, nextFunction = Fragment::getParentFragment)
                            .firstNotNullOfOrNull {
                                (it as? ComponentProvider<*>)?.component as? TransferInitiationHost
                            }
                            ?: (fragment.host as? ComponentProvider<*>)?.component
                            ?: (fragment.activity as? ComponentProvider<*>)?.component

                        // When no candidate yields a component, this throws
                        // IllegalArgumentException with the message below.
                        requireNotNull(component) {
                            "Some containing object (Fragment parent(s) or Activity of $fragment must implement " +
                                TransferInitiationHost::class.simpleName
                        }
                        (component as TransferInitiationHost).transferInitiationComponent()
                    }

                    else -> (viewModelContext.activity as TransferInitiationHost).transferInitiationComponent()
                }
            }
        ) {

        // The first state is Loading with the eventId from the fragment Args, so on creation the
        // init block sets Loading again before fetching.
        override fun initialState(
            viewModelContext: ViewModelContext,
            injector: TransferInitiationComponent
        ): State = State.Loading(
            viewModelContext.args<TransferInitiationFragment.Args>().eventId
        )
    }
}
