/*
 * Each method returns a suspend lambda that does nothing until it is invoked in the caller's
 * CoroutineScope with a dispatch function for presentation messages. Most effects pass that scope
 * and dispatch on to an extension on the fragment. The account-linking and incentive effects
 * ignore dispatch and hand only the fragment to top-level launchers. The legacy selector reset
 * instead edits the MVP presenter's view model relay directly.
 */
package com.galrotro.eventtickets.view

import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.presentation.effects.EventTicketsProvidedEffects
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Maps the presentation layer's effect interface onto this fragment; each effect hands the
 * fragment to an effect function defined elsewhere in this package.
 */
class EventTicketsEffects(private val fragment: EventTicketsFragment) : EventTicketsProvidedEffects {
    /**
     * Building the lambda has no side effects; when it runs, the fragment effect gets this scope,
     * the dispatch function and the selected group.
     */
    override fun navigateToTicketGroupView(
        ticketGroup: EventTicketGroup,
    ): suspend CoroutineScope.((EventTicketsPresentation.Message) -> Unit) -> Any? = { dispatch ->
        fragment.ticketGroupViewEffect(this, dispatch, ticketGroup)
    }

    override fun navigateToTicketGroupTransfer(
        ticketGroup: EventTicketGroup,
    ): suspend CoroutineScope.((EventTicketsPresentation.Message) -> Unit) -> Any? = { dispatch ->
        fragment.ticketGroupTransferEffect(this, dispatch)
    }

    override fun navigateToTicketGroupSell(
        ticketGroup: EventTicketGroup,
    ): suspend CoroutineScope.((EventTicketsPresentation.Message) -> Unit) -> Any? = { dispatch ->
        fragment.ticketGroupSellEffect(this, dispatch, ticketGroup)
    }

    override fun navigateToPartyCreationFlow_RMNsUX8(
        eventId: String,
        performerImageUrl: String,
    ): suspend CoroutineScope.((EventTicketsPresentation.Message) -> Unit) -> Any? = { dispatch ->
        fragment.partyCreationFlowEffect(this, dispatch, eventId, performerImageUrl)
    }

    /**
     * The lambda's dispatch parameter is not named or used; only the fragment and the uri reach
     * the launcher.
     */
    override fun navigateToMlbAccountLinkingFlow(
        uri: String,
    ): suspend CoroutineScope.((EventTicketsPresentation.Message) -> Unit) -> Any? = {
        launchNavigateToMlbAccountLinkingFlow(fragment, uri)
    }

    override fun navigateToIncentiveProgramDetails(): suspend CoroutineScope.((EventTicketsPresentation.Message) -> Unit) -> Any? = {
        launchNavigateToIncentiveProgramDetails(fragment)
    }

    /**
     * Starts a child coroutine on Dispatchers.Main, so the relay update is emitted on the main
     * thread whatever dispatcher the caller uses. The presenter must be an
     * EventTicketsPresenterImpl, or the cast throws ClassCastException.
     */
    override fun resetLegacyMultiTicketGroupSelectorState(): suspend CoroutineScope.((EventTicketsPresentation.Message) -> Unit) -> Any? {
        return {
            launch(context = Dispatchers.Main) {
                val viewModelRelay = (fragment.presenter as EventTicketsPresenterImpl).viewModelRelay
                // Copies the current view model with the selector set to Hidden and every other
                // field kept. When the relay holds no value yet, newState is null and nothing is
                // emitted.
                val newState = viewModelRelay.value?.copy(
                    multiTicketGroupSelectorState = EventTicketsViewModel.MultiTicketGroupSelectorState.Hidden
                )
                if (newState != null) {
                    viewModelRelay.accept(newState)
                }
            }
        }
    }
}
