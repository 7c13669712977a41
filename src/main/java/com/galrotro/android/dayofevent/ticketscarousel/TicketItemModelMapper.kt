/*
 * Turns each ticket into an enhanced carousel item model. The team's primary color, when present,
 * becomes a ColorHex background, and the ticket's meta is passed as a sorted set. Click callbacks
 * are bound to this ticket and to the group given to the constructor. An info callback is created
 * only when the group has additional notes; otherwise the item gets null.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselViewModel
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselEnhancedItemView
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselEnhancedItemViewModel_
import com.galrotro.domain.common.constraint.ColorHex
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import java.util.TreeSet

internal class TicketItemModelMapper(
    private val viewModel: TicketsCarouselViewModel,
    private val groupHasAdditionalNotes: Boolean,
    private val listener: TicketsCarouselEpoxyTransformer.Listener?,
    private val ticketGroup: EventTicketGroup,
) : (EventTicket) -> TicketsCarouselEnhancedItemViewModel_ {
    override fun invoke(ticket: EventTicket): TicketsCarouselEnhancedItemViewModel_ {
        // This cast throws ClassCastException unless the view model is the content state.
        val unwrapped = viewModel as TicketsCarouselViewModel.ContentViewModel
        val backgroundColor = unwrapped.parent.displayInfo?.colors?.primary?.let { ColorHex(it) }

        // Meta follows TicketMeta's natural ordering, and entries that compare equal collapse into
        // one, so duplicates disappear from the item.
        return TicketsCarouselEnhancedItemViewModel_()
            .id(ticket.id)
            .constrainedPropsContainer(
                TicketsCarouselEnhancedItemView.ConstrainedPropsContainer(
                    primaryTeamColor = backgroundColor,
                    meta = TreeSet(ticket.meta.toSortedSet()),
                )
            )
            .ticket(ticket)
            .ticketClickListener(
                TicketClickCallback(
                    listener = listener,
                    eventTicket = ticket,
                    ticketGroup = ticketGroup,
                )
            )
            .infoClickListener(
                if (groupHasAdditionalNotes) {
                    InfoClickCallback(
                        listener = listener,
                        ticketGroup = ticketGroup,
                    )
                } else {
                    null
                }
            )
    }
}
