/*
 * Describes each carousel entry as one of three variants that share a string key. Base and
 * Extended carry their props together with a BarcodeCoverSource: the ticket, the claim info and
 * the callbacks needed to build a barcode cover. Enhanced carries only its enhanced props and has
 * no cover source.
 */
package com.galrotro.eventtickets.view.compose.carousel

import com.galrotro.domain.common.model.party.PartiesClaimedProps
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.eventtickets.presentation.props.TicketsCarouselEnhancedTicketProps

internal sealed interface TicketsCarouselItemSpec {
    data class BarcodeCoverSource(
        val ticket: EventTicket,
        val partiesClaimedProps: PartiesClaimedProps?,
        val onCoverToggled: OnCoverToggled,
        val onClickUnclaimedTicket: OnUnclaimedTicketClicked,
    )

    val key: String

    data class Base(
        override val key: String,
        val props: TicketsCarouselItemProps,
        val barcodeCover: BarcodeCoverSource,
    ) : TicketsCarouselItemSpec

    data class Extended(
        override val key: String,
        val props: TicketsCarouselExtendedItemProps,
        val barcodeCover: BarcodeCoverSource,
    ) : TicketsCarouselItemSpec

    data class Enhanced(
        override val key: String,
        val props: TicketsCarouselEnhancedTicketProps,
    ) : TicketsCarouselItemSpec
}
