/*
 * Defines the callbacks that carousel item mappers forward ticket taps, barcode-cover toggles,
 * info taps and unclaimed-ticket taps to, plus a list mapping helper that tolerates a null list.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import com.galrotro.domain.common.model.party.EventTicketsPartyResponse
import com.galrotro.domain.common.model.rally.TitleMetadata
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup

object TicketsCarouselEpoxyTransformer {

    interface Listener {
        fun onTicketClick(ticket: EventTicket, ticketGroup: EventTicketGroup)

        fun onToggleBarcodeCover(
            ticket: EventTicket,
            ticketGroup: EventTicketGroup,
            isCovered: Boolean,
            coverReason: String?,
        )

        fun onInfoClick(ticketGroup: EventTicketGroup)

        fun onClickUnclaimedTicket(
            response: EventTicketsPartyResponse,
            title: TitleMetadata?,
        )
    }

    /**
     * Applies getter to each element; a null receiver gives an empty list rather than null, so
     * callers never branch on the list.
     */
    inline fun <T, R> List<T>?.mapToListOrEmpty(getter: (T) -> R): List<R> {
        return this?.map(getter) ?: emptyList()
    }
}
