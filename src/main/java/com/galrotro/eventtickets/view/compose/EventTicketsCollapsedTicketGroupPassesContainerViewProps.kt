/*
 * Bundles what a collapsed ticket-group container needs: the cell props, a click callback, and
 * banners that default to absent (null single banner, empty grouped list).
 */
package com.galrotro.eventtickets.view.compose

import com.galrotro.domain.common.model.tickets.EventTicket
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class EventTicketsCollapsedTicketGroupPassesContainerViewProps(
    val ticketCell: EventTicketsCollapsedTicketGroupProps,
    val banner: EventTicket.Banner? = null,
    val groupedBanners: ImmutableList<EventTicket.Banner> = persistentListOf(),
    val onClick: () -> Unit,
)
