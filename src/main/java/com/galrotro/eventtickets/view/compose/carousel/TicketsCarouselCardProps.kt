/*
 * Holds the props for one carousel ticket card and lets a barcode cover be attached afterwards
 * without rebuilding the rest of the card.
 */
package com.galrotro.eventtickets.view.compose.carousel

import androidx.compose.ui.graphics.Color
import com.galrotro.domain.common.model.party.PartiesClaimedProps
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.eventtickets.view.compose.carousel.TicketsCarouselTicketCardComposables.BarcodeCoverProps
import com.galrotro.eventtickets.view.compose.carousel.TicketsCarouselTicketCardComposables.TicketCardProps

internal data class TicketsCarouselCardProps(
    val ticketCard: TicketCardProps,
    val ticketBackgroundColor: Color?,
    val isInfoIconLight: Boolean,
    val onInfoClick: (() -> Unit)?,
    val banner: EventTicket.Banner?,
    val partiesClaimedProps: PartiesClaimedProps?,
) {
    /**
     * Returns a copy whose nested ticket card has its barcode cover replaced; every other field,
     * including colours and callbacks, is carried over.
     */
    fun withBarcodeCover(barcodeCover: BarcodeCoverProps) = copy(
        ticketCard = ticketCard.copy(
            barcodeCoverProps = barcodeCover,
        ),
    )
}
