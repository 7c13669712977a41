package com.galrotro.eventtickets.presentation.effects

import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.oolong.core.effects.ProvidedEffects

import kotlinx.coroutines.CoroutineScope

/**
 * The interface declares one function per navigation or reset effect, which goes past the detekt
 * function-count threshold.
 */
@Suppress("TooManyFunctions")
interface EventTicketsProvidedEffects : ProvidedEffects {

    /**
     * This effect allows a click to continue on to incentive program details.
     */
    fun navigateToIncentiveProgramDetails(): suspend CoroutineScope.((EventTicketsPresentation.Message) -> Unit) -> Any?

    /**
     * This effect allows the user to click and begin the selling flow
     */
    fun navigateToTicketGroupSell(
        ticketGroup: EventTicketGroup,
    ): suspend CoroutineScope.((EventTicketsPresentation.Message) -> Unit) -> Any?

    /**
     * This effect allows the user to click and begin the transfer flow
     */
    fun navigateToTicketGroupTransfer(
        ticketGroup: EventTicketGroup,
    ): suspend CoroutineScope.((EventTicketsPresentation.Message) -> Unit) -> Any?

    /**
     * This effect allows the user to click and begin the view flow
     */
    fun navigateToTicketGroupView(
        ticketGroup: EventTicketGroup,
    ): suspend CoroutineScope.((EventTicketsPresentation.Message) -> Unit) -> Any?

    /**
     * This effect allows the user to click and begin the party creation flow
     */
    fun navigateToPartyCreationFlow_RMNsUX8(
        eventId: String,
        performerImageUrl: String,
    ): suspend CoroutineScope.((EventTicketsPresentation.Message) -> Unit) -> Any?

    /**
     * This effect resets the state of the legacy multi ticket group selection
     * logic/cache.
     */
    fun resetLegacyMultiTicketGroupSelectorState(): suspend CoroutineScope.((EventTicketsPresentation.Message) -> Unit) -> Any?
    fun navigateToMlbAccountLinkingFlow(uri: String): suspend CoroutineScope.((EventTicketsPresentation.Message) -> Unit) -> Any?
}
