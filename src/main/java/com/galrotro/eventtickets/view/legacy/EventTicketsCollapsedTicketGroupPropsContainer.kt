package com.galrotro.eventtickets.view.legacy

import com.galrotro.eventtickets.view.compose.EventTicketsCollapsedTicketGroupProps

/**
 * Wraps ticket group cell props for use as an Epoxy model prop.
 *
 * @param props single ticketgroup cell props
 */
internal data class EventTicketsCollapsedTicketGroupPropsContainer(
    val props: EventTicketsCollapsedTicketGroupProps
)
