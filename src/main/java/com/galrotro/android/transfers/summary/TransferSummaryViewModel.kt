/*
 * Runs a ticket-transfer summary screen as an MvRx view model whose sealed State moves through
 * Loading, Summary, Sent and Failure. On creation it loads the event summary together with the
 * payout-method stream, and picks the first quantity option as the default selection. The edit
 * callbacks record analytics and swap the selected option. onSend builds a TransferRequest from
 * the recipient variant and the selected option, and switches to Loading. It then moves to Sent,
 * notifying the transfers listener, or to Failure. All tracker events pass through trackPageView,
 * and the companion factory resolves the DI component from the surrounding fragments or activity.
 */
package com.galrotro.android.transfers.summary

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import arrow.core.None
import arrow.core.Option
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.transfer.PayoutMethodController
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.tracker.PageName
import com.galrotro.android.tracker.withPageIdentifiers
import com.galrotro.android.transfers.TransfersListener
import com.galrotro.android.transfers.api.model.TransfersEventSummaryResponse
import com.galrotro.android.transfers.api.service.TransfersRepository
import com.galrotro.android.transfers.recipient.Recipient
import com.galrotro.android.transfers.summary.inject.TransferSummaryComponent
import com.galrotro.android.transfers.summary.inject.TransferSummaryHost
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.payouts.PayoutMethod
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TrackerAction
import com.galrotro.java.tracker.TsmEnumTransfersSummaryEditItemType
import com.galrotro.java.tracker.TsmTransfersCreateError
import com.galrotro.java.tracker.TsmTransfersCreateSuccess
import com.galrotro.java.tracker.TsmTransfersSummaryEditStart
import com.galrotro.java.tracker.TsmTransfersSummaryEditSuccess
import com.galrotro.java.tracker.TsmTransfersSummaryShow
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxkotlin.Observables
import java.math.BigDecimal

/**
 * The initial state is supplied through the assisted factory, which receives it from the
 * companion's initialState; every other parameter is injected from TransferSummaryComponent.
 */
internal class TransferSummaryViewModel @AssistedInject constructor(
    // @AssistedInject params
    @Assisted initialState: State,

    // Injected params
    private val payoutMethodController: PayoutMethodController,
    private val transfersRepository: TransfersRepository,
    private val transfersListener: TransfersListener,
    private val schedulerFactory: RxSchedulerFactory2,
    private val transferSummaryAnalytics: TransferSummaryAnalytics,
    private val analytics: ActionTracker,
    private val logger: Logger,
    private val crashReporter: CrashReporter,
) : SgMvRxViewModel<State, State>(initialState) {

    /**
     * The fetch starts during construction, so the Loading state built by initialState is replaced
     * as soon as the combined stream reports progress or a result.
     */
    init {
        fetchSummary()
    }

    /**
     * No separate UI model is derived here: every state maps to Uninitialized.
     */
    override fun buildUiModel(state: State): Async<State> = Uninitialized

    /**
     * combineLatest emits only after both sources have emitted once. startWith(None) makes the
     * payout stream emit immediately, so the summary is not held back waiting for payout methods.
     * Each later payout emission rebuilds a fresh Summary from the snapshot taken here, which sets
     * quantityOption back to the first entry. The identifier fields are always copied from this
     * snapshot.
     */
    private fun fetchSummary() {
        withState { state ->
            Observables.combineLatest(
                transfersRepository.transfersEventSummary(state.eventId, state.ticketIds).toObservable(),
                payoutMethodController.payoutMethodStore.payoutMethod().startWith(None)
            )
                .subscribeOn(schedulerFactory.api())
                .execute { response ->
                    when (response) {
                        // Uninitialized and Loading both map to State.Loading, keeping the
                        // screen's identifiers and recipient.
                        Uninitialized,
                        is Loading -> State.Loading(
                            eventId = state.eventId,
                            ticketIds = state.ticketIds,
                            recipient = state.recipient,
                            pageViewId = state.pageViewId,
                        )

                        is Success -> response().let { (eventSummaryResponse, payoutMethods) ->
                            val event = eventSummaryResponse.event!!
                            val quantityOptions = eventSummaryResponse.quantityOptions!!
                            // With no quantity options there is nothing to preselect, so the
                            // screen fails with a string resource and no server message.
                            if (quantityOptions.isEmpty()) {
                                State.Failure(
                                    eventId = state.eventId,
                                    ticketIds = state.ticketIds,
                                    recipient = state.recipient,
                                    message = null,
                                    errorRes = 2131952987,
                                    pageViewId = state.pageViewId,
                                )
                            } else {
                                // The first option is the default selection; onQuantityOptionReset
                                // restores this same entry later.
                                val first: TransfersEventSummaryResponse.QuantityOption =
                                    quantityOptions.first()

                                // payoutMethods is None until the payout store emits, because of
                                // the startWith above.
                                State.Summary(
                                    event = event,
                                    eventId = state.eventId,
                                    ticketIds = state.ticketIds,
                                    recipient = state.recipient,
                                    payoutMethods = payoutMethods,
                                    quantityOptions = quantityOptions,
                                    quantityOption = first,
                                    pageViewId = state.pageViewId,
                                )
                            }
                        }

                        is Fail -> State.Failure(
                            eventId = state.eventId,
                            ticketIds = state.ticketIds,
                            recipient = state.recipient,
                            message = null,
                            errorRes = 2131952984,
                            pageViewId = state.pageViewId,
                        )
                    }
                }
        }
    }

    /**
     * Records the show event only; state is untouched. It works in every State variant, since
     * eventId is common to all of them.
     */
    fun onShow() {
        withState { state ->
            trackPageView(
                TsmTransfersSummaryShow(
                    state.eventId
                )
            )
        }
    }

    /**
     * Records that recipient editing began and leaves state unchanged.
     */
    fun onRecipientEditStart() {
        withState { state ->
            trackPageView(
                TsmTransfersSummaryEditStart(
                    state.eventId,
                    TsmEnumTransfersSummaryEditItemType.RECIPIENT
                )
            )
        }
    }

    /**
     * Records that quantity editing began and leaves state unchanged.
     */
    fun onQuantityEditStart() {
        withState { state ->
            trackPageView(
                TsmTransfersSummaryEditStart(
                    state.eventId,
                    TsmEnumTransfersSummaryEditItemType.QUANTITY
                )
            )
        }
    }

    /**
     * Acts only in Summary: it tracks the edit success, then replaces the selection. In any other
     * state the call is ignored without tracking. The new option is not checked against
     * quantityOptions.
     */
    fun onQuantityOptionChanged(quantityOption: TransfersEventSummaryResponse.QuantityOption) {
        withState { state ->
            if (state is State.Summary) {
                trackPageView(
                    TsmTransfersSummaryEditSuccess(
                        state.eventId,
                        TsmEnumTransfersSummaryEditItemType.QUANTITY
                    )
                )

                // The copy is built from the snapshot read by withState, not from the reducer's
                // receiver.
                setState {
                    state.copy(quantityOption = quantityOption)
                }
            }
        }
    }

    /**
     * Unlike onQuantityOptionChanged, this works on the reducer's current state and tracks
     * nothing. Non-Summary states pass through unchanged. first() cannot hit an empty list here,
     * because Summary is only created when quantityOptions is non-empty.
     */
    fun onQuantityOptionReset() {
        setState {
            if (this is State.Summary) {
                copy(quantityOption = quantityOptions.first())
            } else {
                this
            }
        }
    }

    @Suppress("MoveVariableDeclarationIntoWhen")
    fun onSend() {
        withState { state ->
            if (state is State.Summary) {
                // At most one recipient field is filled. The user id is set only for
                // Recipient.User, the email for either Email variant, and the phone number for
                // either Phone variant. Empty strings become null, so a Recipient.Email with an
                // empty address sends all three as null. Ticket ids and quantity come from the
                // selected option.
                val transferRequest = TransferRequest(
                    when (val recipient = state.recipient) {
                        is Recipient.User -> recipient.user.id
                        else -> null
                    },
                    when (val recipient = state.recipient) {
                        is Recipient.Email -> recipient.address.takeIf { it.isNotEmpty() }
                        is Recipient.Local.Email -> recipient.address.takeIf { it.isNotEmpty() }
                        else -> null
                    },
                    when (val recipient = state.recipient) {
                        is Recipient.Phone -> recipient.number.takeIf { it.isNotEmpty() }
                        is Recipient.Local.Phone -> recipient.number.takeIf { it.isNotEmpty() }
                        else -> null
                    },
                    state.quantityOption.ticketIds,
                    state.quantityOption.quantity,
                    null
                )

                // Switching to Loading before the request means that a second onSend lands in the
                // Loading branch below, which is reported rather than sending the transfer twice.
                setState {
                    State.Loading(eventId = state.eventId, ticketIds = state.ticketIds, recipient = state.recipient, pageViewId = state.pageViewId)
                }

                // The request runs on the API scheduler and is turned into an Observable so the
                // subscriber builder can consume it.
                val subscription = transfersRepository.sendTransfer(transferRequest)
                    .subscribeOn(schedulerFactory.api())
                    .toObservable()

                // The subscriber is assembled from three handlers: API errors, a success value and
                // any other throwable. TAG labels its logging.
                val builder = GalroTroSubscriber2.builder(TAG, logger)
                // API error path: the first error supplies the tracked code, which falls back to 0
                // when the list is empty, and the tracked message. A missing price is tracked as
                // zero. The same first message becomes the Failure message, leaving errorRes at 0.
                builder.onApiErrorsWithErrors({ _, errors ->
                    transferSummaryAnalytics.onCreateError()
                    trackPageView(
                        TsmTransfersCreateError(
                            errors.firstOrNull()?.code?.toLong() ?: 0L,
                            errors.firstOrNull()?.message,
                            state.eventId,
                            transferRequest.pricePerTicket ?: BigDecimal.ZERO,
                            transferRequest.quantity?.toLong()
                        ).apply {
                            // No transfer was created, so there is no ticket group to report.
                            ticket_group_id = null
                        }
                    )
                    setState {
                        State.Failure(
                            eventId = state.eventId,
                            ticketIds = state.ticketIds,
                            recipient = state.recipient,
                            message = errors.firstOrNull()?.message,
                            pageViewId = state.pageViewId,
                        )
                    }
                }, true)
                // On success, analytics fire first, then the state becomes Sent, and only after
                // that are other screens told that transfers changed.
                builder.onNext {
                    transferSummaryAnalytics.onCreateSuccess()
                    trackPageView(
                        TsmTransfersCreateSuccess(
                            state.eventId,
                            transferRequest.pricePerTicket ?: BigDecimal.ZERO,
                            transferRequest.quantity?.toLong(),
                            it.transfer?.id
                        ).apply {
                            // The ticket group id is taken from the returned transfer, and is null
                            // when the response has no transfer or group.
                            ticket_group_id = it.transfer?.ticketGroup?.id
                        }
                    )
                    // Sent keeps the same identifiers and recipient so the screen can still show
                    // who received the tickets.
                    setState { State.Sent(state.eventId, state.ticketIds, state.recipient, state.pageViewId) }
                    // Lets other listeners refresh their transfer data after a successful send.
                    transfersListener.onTransfersChanged()
                }
                // Non-API failures, such as network exceptions, become Failure carrying the
                // throwable's message with errorRes 0; no tracker event is sent on this path.
                builder.onError(true) { throwable ->
                    setState {
                        State.Failure(
                            eventId = state.eventId,
                            ticketIds = state.ticketIds,
                            recipient = state.recipient,
                            message = throwable.message,
                            pageViewId = state.pageViewId,
                        )
                    }
                }
                // Subscribing here is what actually issues the transfer request.
                subscription.subscribe(builder.build())
            } else if (state is State.Sent || state is State.Failure || state is State.Loading) {
                // Every non-Summary variant reaches this branch, so any send outside Summary is
                // reported to the crash reporter instead of being thrown, and nothing is sent.
                crashReporter.failsafe(IllegalStateException("onSend should not be called from $state"))
            }
        }
    }

    /**
     * Reads pageViewId from the current state at tracking time. With an id, the action is tagged
     * with that id and the EVENT_TICKETS page name. Without one, it is tracked plainly.
     */
    private fun trackPageView(action: TrackerAction) {
        withState {
            val pageViewId = it.pageViewId
            if (pageViewId != null) {
                analytics.withPageIdentifiers(
                    pageViewId,
                    PageName.EVENT_TICKETS
                ).track(action)
            } else {
                analytics.track(action)
            }
        }
    }

    /**
     * Every variant carries the same four fields, so any state can be rebuilt into another without
     * losing the event, tickets, recipient or page view id.
     */
    internal sealed class State : MvRxState {
        abstract val eventId: Long
        abstract val ticketIds: Set<String>
        abstract val recipient: Recipient
        abstract val pageViewId: String?

        data class Loading(
            override val eventId: Long,
            override val ticketIds: Set<String>,
            override val recipient: Recipient,
            override val pageViewId: String?,
        ) : State()

        /**
         * quantityOptions is non-empty whenever this state exists. quantityOption starts as its
         * first entry but can be set to any option passed in.
         */
        data class Summary(
            val event: Event,
            override val eventId: Long,
            override val ticketIds: Set<String>,
            override val recipient: Recipient,
            val payoutMethods: Option<List<PayoutMethod>>,
            val quantityOptions: List<TransfersEventSummaryResponse.QuantityOption>,
            val quantityOption: TransfersEventSummaryResponse.QuantityOption,
            override val pageViewId: String?,
        ) : State()

        /**
         * Reached after a successful send; onSend from here is only reported.
         */
        data class Sent(
            override val eventId: Long,
            override val ticketIds: Set<String>,
            override val recipient: Recipient,
            override val pageViewId: String?,
        ) : State()

        /**
         * Fetch failures set errorRes with a null message, while send failures set message and
         * leave errorRes at its default 0. A reader therefore needs to check both fields.
         */
        data class Failure(
            override val eventId: Long,
            override val ticketIds: Set<String>,
            override val recipient: Recipient,
            val message: String?,
            @StringRes val errorRes: Int = 0,
            override val pageViewId: String?,
        ) : State()
    }

    /**
     * Dagger assisted factory that creates the view model from its initial state, with all other
     * dependencies injected.
     */
    @AssistedFactory
    internal interface Factory : SgMvRxViewModel.Factory<State, State, TransferSummaryViewModel> {
    }

    /**
     * Called next to the tracker events on the send result: onCreateError for API errors and
     * onCreateSuccess for a successful transfer.
     */
    internal interface TransferSummaryAnalytics {
        fun onCreateError()
        fun onCreateSuccess()
    }

    companion object :
        SgMvRxViewModelFactory<State, State, TransferSummaryViewModel, TransferSummaryComponent, Factory>(
            true,
            { viewModelContext ->
                when (viewModelContext) {
                    is FragmentViewModelContext -> {
                        // The walk starts at the fragment itself, then follows parentFragment
                        // upward.
                        val fragment = viewModelContext.fragment
                        var parent: Fragment? = fragment
                        var hostComponent: Any? = null
                        // The nearest parent fragment providing a TransferSummaryHost wins
                        while (parent != null) {
                            // Fragments that are not ComponentProviders, or whose component is of
                            // another type, are skipped and the walk continues upward.
                            val parentComponent = (parent as? ComponentProvider<*>)?.component
                            if (parentComponent is TransferSummaryHost) {
                                hostComponent = parentComponent
                                break
                            }
                            parent = parent.parentFragment
                        }
                        // Otherwise fall back to the fragment's host, then its activity
                        val component = hostComponent
                            ?: (fragment.host as? ComponentProvider<*>)?.component
                            ?: (fragment.activity as? ComponentProvider<*>)?.component
                        // Throws IllegalArgumentException with this message when neither the
                        // fragment chain, the host nor the activity yields a component.
                        requireNotNull(component) {
                            "Some containing object (Fragment parent(s) or Activity of $fragment must implement " +
                                TransferSummaryHost::class.simpleName
                        }
                        (component as TransferSummaryHost).transferSummaryComponent()
                    }

                    else -> (viewModelContext.activity as TransferSummaryHost).transferSummaryComponent()
                }
            },
        ) {
        // Used as the logging tag for the send subscriber.
        val TAG = TransferSummaryViewModel::class.java.name

        // Every screen starts in Loading, built from the fragment's Args; the fetch started in
        // init replaces it.
        override fun initialState(viewModelContext: ViewModelContext, injector: TransferSummaryComponent): State {
            val args = viewModelContext.args<TransferSummaryFragment.Args>()

            return State.Loading(
                eventId = args.eventId,
                ticketIds = args.ticketIds,
                recipient = args.recipient,
                pageViewId = args.pageViewId,
            )
        }
    }
}
