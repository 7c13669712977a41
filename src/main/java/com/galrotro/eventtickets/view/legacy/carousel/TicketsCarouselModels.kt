package com.galrotro.eventtickets.view.legacy.carousel

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.domain.common.constraint.ColorHex
import com.galrotro.domain.common.model.party.EventTicketsPartyResponse
import com.galrotro.domain.common.model.party.PartiesClaimedProps
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.eventtickets.core.constraint.SortedEventTicketGroupMetaFields
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselEpoxyTransformer.mapToListOrEmpty
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselViewModel.ContentViewModel
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import java.util.TreeSet

/**
 * One carousel model per ticket, in the item type of the group's display mode. With no user id,
 * no models are built and the carousel gets an empty list.
 */
internal fun ContentViewModel.toCarouselModels(
    listener: TicketsCarouselEpoxyTransformer.Listener,
    isBarcodeCoveredMap: MutableMap<String, Pair<PartiesClaimedProps?, Boolean>>,
): List<EpoxyModel<*>> {
    if (userId == null) return emptyList()

    val ticketGroup = ticketGroup
    // Computed over the whole group's tickets rather than the model's, so every model gets the
    // same flag.
    val hasBanners = ticketGroup.tickets.any { ticket -> ticket.banner != null }
    val hasAdditionalNotes = ticketGroup.additionalNotes.isNotNullOrEmpty()
    // only a Manage status carries a party
    val party = (partiesStatus as? PartiesStatus.Manage)?.party
    return when (ticketGroup.displayMode) {
        EventTicketGroup.DisplayMode.ENHANCED ->
            tickets.mapToListOrEmpty { ticket ->
                TicketsCarouselEpoxyTransformer.enhancedTicketModel(ticket, this, party, hasAdditionalNotes, listener, ticketGroup)
            }
        EventTicketGroup.DisplayMode.EXTENDED ->
            tickets.mapToListOrEmpty(TicketsCarouselExtendedItemMapper(this, party, ticketGroup, tickets, hasBanners, listener))
        else -> {
            val hasNotes = ticketGroup.tickets.any { ticket -> ticket.notes != null }
            tickets.mapToListOrEmpty(TicketsCarouselItemMapper(this, party, ticketGroup, tickets, hasNotes, hasBanners, listener))
        }
    }
}

/**
 * One enhanced carousel item: the ticket with its meta sorted, the event's primary team colour and
 * the ticket's party claim (none for parking passes or without a party). The info button is wired
 * only when the group has additional notes.
 */
internal fun TicketsCarouselEpoxyTransformer.enhancedTicketModel(
    ticket: EventTicket,
    model: ContentViewModel,
    party: EventTicketsPartyResponse?,
    groupHasAdditionalNotes: Boolean,
    listener: TicketsCarouselEpoxyTransformer.Listener,
    ticketGroup: EventTicketGroup,
): TicketsCarouselEnhancedItemViewModel_ {
    val partiesClaimedProps =
        if (model.ticketGroup.passType == EventTicketGroup.PassType.PARKING || party == null) {
            null
        } else {
            PartiesClaimedProps.mapToPartiesClaimedProps(party, ticket.id, model.userId)
        }

    return TicketsCarouselEnhancedItemViewModel_()
        .id(ticket.id)
        .constrainedPropsContainer(
            TicketsCarouselEnhancedItemView.ConstrainedPropsContainer(
                primaryTeamColor = model.parent.displayInfo?.colors?.primary?.let { ColorHex(it) },
                sortedTicketMetaFields = SortedEventTicketGroupMetaFields(TreeSet(ticket.meta)),
                partiesClaimedProps = partiesClaimedProps,
            )
        )
        .ticket(ticket)
        .ticketClickListener { listener.onTicketClick(ticket, ticketGroup) }
        .infoClickListener(
            if (groupHasAdditionalNotes) {
                { listener.onInfoClick(ticketGroup) }
            } else {
                null
            }
        )
}
