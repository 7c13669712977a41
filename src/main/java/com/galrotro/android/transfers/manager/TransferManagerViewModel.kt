/*
 * Builds the transfer manager view model on MvRx, with state taken from the fragment's Args and a
 * UI model that is always an empty success. The companion factory finds a TransferManagerHost
 * among the fragment's ancestors, its host or its activity. It gets a TransferManagerComponent
 * from that host, then derives the initial state from the context's Args.
 */
package com.galrotro.android.transfers.manager

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.transfers.manager.inject.TransferManagerComponent
import com.galrotro.android.transfers.manager.inject.TransferManagerHost
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.TicketGroup
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class TransferManagerViewModel @AssistedInject constructor(
    @Assisted initialState: State,
) : SgMvRxViewModel<TransferManagerViewModel.State, Unit>(initialState) {
    @AssistedFactory
    interface Factory : SgMvRxViewModel.Factory<TransferManagerViewModel.State, Unit, TransferManagerViewModel>

    /**
     * Ignores the state and returns Success(Unit) every time, so the UI model never passes through
     * loading or failure.
     */
    override fun buildUiModel(state: MvRxState): Async<Unit> = Success(Unit)

    data class State(
        val event: Event,
        val ticketGroups: List<TicketGroup>,
        val pageViewId: String,
    ) : MvRxState {
        /**
         * Secondary constructor used by initialState; event and pageViewId are taken straight from
         * Args.
         */
        constructor(args: TransferManagerFragment.Args) : this(
            event = args.event,
            // Args carry no groups; the fragment loads them from the event tickets repository.
            ticketGroups = emptyList(),
            pageViewId = args.pageViewId,
        )
    }

    companion object : SgMvRxViewModelFactory<
        TransferManagerViewModel.State,
        Unit,
        TransferManagerViewModel,
        TransferManagerComponent,
        TransferManagerViewModel.Factory>(
        true,
        { viewModelContext ->
            if (viewModelContext is FragmentViewModelContext) {
                // Fragment contexts search for the host; the nearest match wins, so a parent's
                // host takes precedence over the activity's.
                val fragment = viewModelContext.fragment
                // Walk up the fragment hierarchy for a provider whose component is the host
                var hostComponent: Any? = null
                var current: Fragment? = fragment
                // Example: child C is not a provider, and its parent P provides a host component;
                // C yields null, P matches and the loop stops.
                while (current != null) {
                    val candidate = (current as? ComponentProvider<*>)?.component
                    if (candidate is TransferManagerHost) {
                        hostComponent = candidate
                        break
                    }
                    current = current.parentFragment
                }
                // Otherwise fall back to the fragment's host, then its activity
                val component = hostComponent
                    ?: (fragment.host as? ComponentProvider<*>)?.component
                    ?: (fragment.activity as? ComponentProvider<*>)?.component
                // Throws IllegalArgumentException when no ancestor, host or activity provides any
                // component.
                requireNotNull(component) {
                    "Some containing object (Fragment parent(s) or Activity of $fragment must implement " +
                        TransferManagerHost::class.simpleName
                }
                // The fallback components are not type-checked above, so a component that is not a
                // host fails here with ClassCastException.
                component as TransferManagerHost
            } else {
                // Non-fragment contexts require the activity itself, not a component it provides,
                // to implement TransferManagerHost.
                viewModelContext.activity as TransferManagerHost
            }.transferManagerComponent()
        },
    ) {
        // Reads TransferManagerFragment.Args from the context; the injector is not used.
        override fun initialState(
            viewModelContext: ViewModelContext,
            injector: TransferManagerComponent,
        ): State = State(viewModelContext.args<TransferManagerFragment.Args>())
    }
}
