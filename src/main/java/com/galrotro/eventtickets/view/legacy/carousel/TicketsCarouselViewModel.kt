/*
 * Models the carousel state as either one no-content object or a content state carrying the ticket
 * response, one ticket group, its tickets, party status, brightness flag and user id.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsResponse

/**
 * A when over this type needs no else branch; ContentViewModel's index may be null.
 */
sealed class TicketsCarouselViewModel {
    /**
     * A data object, so it has a single instance and its toString prints its own name.
     */
    data object NoContentViewModel : TicketsCarouselViewModel()
    data class ContentViewModel(
        val parent: EventTicketsResponse,
        val ticketGroup: EventTicketGroup,
        val tickets: List<EventTicket>,
        val index: Int?,
        val partiesStatus: PartiesStatus,
        val brightnessModeEnabled: Boolean,
        val userId: String?,
    ) : TicketsCarouselViewModel()
}
