/*
 * Click handler for a party's ticket actions: invoking it passes one field of the party response
 * to the factory's listener, chosen by ClickAction.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.domain.common.model.party.EventTicketsPartyResponse

internal class EventTicketsClickAction(
    private val factory: EventTicketsItemSpecFactory,
    private val response: EventTicketsPartyResponse,
    private val clickAction: ClickAction,
) : () -> Unit {

    /**
     * Selects which listener callback this action forwards the party response to.
     */
    enum class ClickAction {
        ShowNotClaimed,
        ClaimTickets,
        ViewEvent,
    }

    /**
     * With no listener set, the Elvis turns each branch into Unit, so the click does nothing.
     */
    override fun invoke(): Unit = when (clickAction) {
        ClickAction.ShowNotClaimed -> {
            factory.listener?.actionShowGuest(response.eventId) ?: Unit
        }

        // Claiming uses the share URL, while the other two actions use the event id.
        ClickAction.ClaimTickets -> {
            factory.listener?.actionClaimTickets(response.shareUrl) ?: Unit
        }

        ClickAction.ViewEvent -> {
            factory.listener?.actionViewEvent(response.eventId) ?: Unit
        }
    }
}
