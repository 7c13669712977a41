/*
 * Lists the inputs the ticket-selection update handles: the loaded tickets or a failure coming
 * from the fetch effect, and a user switching one ticket on or off.
 */
package com.galrotro.android.transfers.presentation.ticketselection

import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.tickets.EventTicketsResponse

sealed interface TicketSelectionMessage {
    data class OnGetEventTicketsResponse(
        val response: EventTicketsResponse,
    ) : TicketSelectionMessage

    data class OnEventTicketsError(
        val failure: GalroTroRestrictedApiFailureDomain.Failure,
    ) : TicketSelectionMessage

    /**
     * isSelected carries the requested new state, not the current one; update adds the id when
     * true and removes it when false.
     */
    data class OnToggleTicketSelected(
        val ticketId: String,
        val isSelected: Boolean,
    ) : TicketSelectionMessage
}
