/*
 * Backs a screen showing one event ticket and its transfer: state is seeded from fragment
 * arguments, and the UI model is just the event and ticket taken from state. onShow records a
 * details-shown analytics event carrying the ticket's status. cancelTransfer calls the API on the
 * API scheduler, stores the Async outcome in state and notifies the transfers listener on success.
 * The companion obtains the Dagger component holding the assisted Factory from the nearest host.
 */
package com.galrotro.android.transfers.details

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.FragmentViewModelContext
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.tracker.PageName
import com.galrotro.android.tracker.withPageIdentifiers
import com.galrotro.android.transfers.TransfersListener
import com.galrotro.android.transfers.details.inject.TransferDetailsComponent
import com.galrotro.android.transfers.details.inject.TransferDetailsHost
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.transfers.TransferType
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumTransfersStatus
import com.galrotro.java.tracker.TsmTransfersDetailsShow
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class TransferDetailsViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    val galroTroApi: CoreGalroTroApi,
    val transfersListener: TransfersListener,
    val schedulerFactory: RxSchedulerFactory2,
    val analytics: ActionTracker,
) : SgMvRxViewModel<TransferDetailsViewModel.State, TransferDetailsViewModel.UiModel>(initialState) {
    /**
     * cancelled starts Uninitialized and ends as Success(true) only when the response reports the
     * transfer's status type as CANCELED; a response without a transfer or status maps to
     * Success(false).
     */
    data class State(
        val event: Event,
        val ticket: Ticket,
        val pageViewId: String? = null,

        val cancelled: Async<Boolean> = Uninitialized,
    ) : MvRxState {
        constructor(args: TransferDetailsFragment.Args) : this(
            event = args.event,
            ticket = args.ticket,
            pageViewId = args.pageViewId,
        )
    }

    data class UiModel(
        val event: Event,
        val ticket: Ticket,
    )

    /**
     * Always Success, never Loading or Fail, because the model is read straight from state; the
     * cast assumes only this view model's State is passed in.
     */
    override fun buildUiModel(state: MvRxState): Async<UiModel> = Success(
        UiModel(
            event = (state as State).event,
            ticket = state.ticket,
        ),
    )

    fun onShow(): Unit = withState { state ->
        val show = TsmTransfersDetailsShow(state.ticket.status.toEnum())
        val pageViewId = state.pageViewId
        /**
         * With a page view id the event is tagged with it and the EVENT_TICKETS page name; without
         * one it is tracked with no page identifiers.
         */
        if (pageViewId != null) {
            analytics
                .withPageIdentifiers(pageViewId, PageName.EVENT_TICKETS)
                .track(show)
        } else {
            analytics.track(show)
        }
    }

    fun cancelTransfer(): Unit = withState { state ->
        val transferId = state.ticket.transferId

        // A ticket with no transfer id does nothing: no request is made and cancelled keeps its
        // current value.
        if (transferId != null) {
            val single = galroTroApi
                .cancelTransfer(transferId)
                .subscribeOn(schedulerFactory.api())
                .map { response -> response.transfer?.status?.type == TransferType.CANCELED }
            // MvRx runs this reducer for Loading and then for Success or Fail; listeners hear
            // only about a request that completed successfully.
            single.execute { cancelled ->
                if (cancelled is Success) transfersListener.onTransfersChanged()
                copy(cancelled = cancelled)
            }
        }
    }

    /**
     * Maps each ticket status to the analytics enum value of the same name; the when is
     * exhaustive, so a new Ticket.Status value fails compilation until it is mapped here.
     */
    private fun Ticket.Status?.toEnum(): TsmEnumTransfersStatus? = when (this) {
        null -> null
        Ticket.Status.ACCEPTED -> TsmEnumTransfersStatus.ACCEPTED
        Ticket.Status.AVAILABLE -> TsmEnumTransfersStatus.AVAILABLE
        Ticket.Status.PENDING -> TsmEnumTransfersStatus.PENDING
        Ticket.Status.UNAVAILABLE -> TsmEnumTransfersStatus.UNAVAILABLE
    }

    companion object : SgMvRxViewModelFactory<State, UiModel, TransferDetailsViewModel, TransferDetailsComponent, Factory>(
        true,
        { context ->
            when (context) {
                is FragmentViewModelContext -> {
                    val fragment = context.fragment
                    // Nearest fragment in the parent chain whose component is a host, else the fragment's host, else its activity
                    val containingObject = generateSequence(fragment) { it.parentFragment }
                        .map { (it as? ComponentProvider<*>)?.component }
                        .firstOrNull { it is TransferDetailsHost }
                        ?: (fragment.host as? ComponentProvider<*>)?.component
                        ?: (fragment.activity as? ComponentProvider<*>)?.component
                    // Throws IllegalArgumentException naming the fragment when no parent fragment
                    // has a TransferDetailsHost component and neither the host nor the activity
                    // provides any component.
                    requireNotNull(containingObject) {
                        "Some containing object (Fragment parent(s) or Activity of $fragment must implement ${TransferDetailsHost::class.simpleName}"
                    }
                    (containingObject as TransferDetailsHost).transferDetailsComponent()
                }

                else -> (context.activity as TransferDetailsHost).transferDetailsComponent()
            }
        },
    )

    /**
     * Dagger generates this factory; it passes the initial state in as the assisted argument while
     * the API, listener, scheduler factory and tracker are injected.
     */
    @AssistedFactory
    interface Factory : SgMvRxViewModel.Factory<State, UiModel, TransferDetailsViewModel>
}
